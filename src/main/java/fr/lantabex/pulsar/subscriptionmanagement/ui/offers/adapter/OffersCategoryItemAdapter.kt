/*
 * Shows one offers category as a text row labelled with its family name, and reports a tap to the
 * caller with that category.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import android.widget.TextView
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.categories.OffersCategoryEntity
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A category card; a tap gives its category. */
class OffersCategoryItemAdapter(
    entry: OffersCategoryEntry.Card,
    private val onClicked: (OffersCategoryEntity) -> Unit,
) : ItemAdapter<OffersCategoryEntry.Card>(entry, R.layout.subscription_text_item) {

    override fun BaseViewHolder.bind() {
        (itemView as TextView).apply {
            // The family name comes straight from the category entity, with no formatting or
            // resource lookup.
            text = model.entity.familyName
            // Each bind sets a new listener, which replaces the one a recycled view kept from its
            // previous row, so a tap reports this row's category.
            setOnClickListener { onClicked(model.entity) }
        }
    }
}
