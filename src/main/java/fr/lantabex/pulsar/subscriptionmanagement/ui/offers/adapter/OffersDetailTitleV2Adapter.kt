/*
 * Binds a title row whose layout root is itself a TextView, setting its text from the model's
 * StringFactory title.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import android.widget.TextView
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setStringFactory

class OffersDetailTitleV2Adapter<T : OffersTitleEvent>(
    model: T,
) : ItemAdapter<T>(
    model = model,
    layout = R.layout.offers_detail_title_v2
) {

    /**
     * The cast throws if the layout root is ever not a TextView.
     */
    override fun BaseViewHolder.bind() {
        (itemView as TextView).setStringFactory(model.title)
    }
}
