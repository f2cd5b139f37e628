/*
 * Shows an offers category footer message as a text row, resolving the entry's StringFactory onto
 * the view.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import android.widget.TextView
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setStringFactory

class OffersCategoryFooterItemAdapter(
    entry: OffersCategoryEntry.FooterMessage,
) : ItemAdapter<OffersCategoryEntry.FooterMessage>(entry, R.layout.subscription_text_item) {

    /**
     * itemView is cast to TextView, so the root of the shared text item layout must be the label
     * itself, or the cast throws.
     */
    override fun BaseViewHolder.bind() {
        (itemView as TextView).setStringFactory(model.message)
    }
}
