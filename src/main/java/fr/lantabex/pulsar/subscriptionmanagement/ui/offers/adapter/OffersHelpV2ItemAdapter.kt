/*
 * Binds a help card built from the entry's CTA: its title, optional description, icon looked up by
 * name, and label. A tap on the container sends the whole CTA to onHelpClicked.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.databinding.OffersHelpV2ItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.getDrawableResId

class OffersHelpV2ItemAdapter(
    model: OffersDetailEntry.HelpV2,
    private val onHelpClicked: (CTA) -> Unit,
) : ItemAdapter<OffersDetailEntry.HelpV2>(
    model = model,
    layout = R.layout.offers_help_v2_item
) {

    private fun handleHelpClick(v: View) {
        onHelpClicked(data.cta)
    }

    override fun BaseViewHolder.bind() {
        OffersHelpV2ItemBinding.bind(itemView).apply {
            ctvHelpTitle.text = data.cta.title
            // Visibility is set in both branches because a recycled view may still be hidden or
            // shown from a previous item.
            if (data.cta.description.isNotEmpty()) {
                cardDescription.isVisible = true
                cardDescription.text = data.cta.description
            } else {
                cardDescription.isVisible = false
            }

            // The icon resource is looked up from iconName, with ic_offer_placeholder passed as
            // the fallback.
            val icon = getDrawableResId(context, data.cta.iconName, R.drawable.ic_offer_placeholder)
            ctvHelpIcon.setImageResource(icon)

            ctvHelpLabel.text = data.cta.label

            clCardContainer.setOnClickListener { handleHelpClick(it) }
        }
    }
}
