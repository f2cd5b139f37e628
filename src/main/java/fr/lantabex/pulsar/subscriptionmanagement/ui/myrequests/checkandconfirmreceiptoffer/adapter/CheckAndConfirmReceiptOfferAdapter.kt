/*
 * Binds one offer row that shows its label. A tap anywhere on the row passes that row's documentId
 * to the callback, which does nothing by default.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkandconfirmreceiptoffer.adapter

import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.databinding.CheckAndConfirmReceiptOfferItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class CheckAndConfirmReceiptOfferAdapter(
    model: CheckAndConfirmReceiptOfferUiModel,
    private val onOfferClicked: (String) -> Unit = {}
) : ItemAdapter<CheckAndConfirmReceiptOfferUiModel>(model, R.layout.check_and_confirm_receipt_offer_item) {
    override fun BaseViewHolder.bind() {
        val binding = CheckAndConfirmReceiptOfferItemBinding.bind(itemView)
        binding.label.text = model.label
        // The listener sits on the root view, so the whole row is clickable, not just the label.
        binding.root.setOnClickListener { onOfferClicked(model.documentId) }
    }
}
