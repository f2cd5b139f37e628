/*
 * Shows the search hint as a clickable text row and forwards a tap to the caller without passing
 * any data.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import android.widget.TextView
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The search field's row above the categories; a tap opens the search. */
class OffersSearchAdapter(
    entry: OffersCategoryEntry.Search,
    private val onClicked: () -> Unit,
) : ItemAdapter<OffersCategoryEntry.Search>(entry, R.layout.subscription_text_item) {

    override fun BaseViewHolder.bind() {
        (itemView as TextView).apply {
            // The hint is read from a string resource, while the other category rows show data
            // taken from their entries.
            setText(R.string.offers_search_hint)
            // The listener is set again on every bind, replacing whatever listener a recycled view
            // still carried.
            setOnClickListener { onClicked() }
        }
    }
}
