/*
 * Shows a fixed multi-risk home advert card. The bind step fills every text from string resources
 * and ignores the model's contents. Taps on the open button go to onActionClicked.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests

import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.ui.databinding.AdNativeBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class MultiRiskHomeAdNativeAdapter(
    model: PurchaseEntry.MultiRiskHomeAdNative,
    private val onActionClicked: () -> Unit
) : ItemAdapter<PurchaseEntry.MultiRiskHomeAdNative>(model, R.layout.ad_native) {

    override fun BaseViewHolder.bind() {
        // The binding is rebuilt from itemView on every bind and kept in a local, so no view
        // reference outlives one bind call.
        val binding = AdNativeBinding.bind(itemView)

        binding.tvTitle.setText(R.string.ad_native_multirisk_title)
        binding.tvDescription1.setText(R.string.ad_native_multirisky_description_1)
        binding.btnOpen.apply {
            setText(R.string.ad_native_multirisk_open)
            setOnClickListener { onActionClicked() }
        }
        binding.tvDescription2.setText(R.string.ad_native_multirisky_description_2)
    }
}
