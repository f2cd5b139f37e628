/*
 * A list row showing a product family's title.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests

import android.widget.TextView
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setStringFactory

class ProductFamilyTitleItemAdapter(
    model: PurchaseEntry.ProductFamilyTitle,
) : ItemAdapter<PurchaseEntry.ProductFamilyTitle>(model, R.layout.subscription_text_item) {

    /**
     * Casts itemView to TextView, so the root of layout subscription_text_item must be a TextView,
     * as the broom wagon row also assumes.
     */
    override fun BaseViewHolder.bind() {
        (itemView as TextView).setStringFactory(model.title)
    }
}
