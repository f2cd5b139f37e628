/*
 * Fills a request tile's text views from its MyRequestsUIModel and forwards action taps.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests

import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setStringFactory

/** A request's tile; a tap on its action gives the entry, the tapped view and the row's position. */
class MyRequestItemTileAdapter(
    model: PurchaseEntry.MyRequest,
    private val onActionClicked: (PurchaseEntry, View, Int) -> Unit,
) : ItemAdapter<PurchaseEntry.MyRequest>(model, R.layout.my_request_item_tile) {

    override fun BaseViewHolder.bind() {
        // model is the PurchaseEntry.MyRequest; its own model field holds the texts. Fields such
        // as initials, folderId and detailType are not shown by this tile.
        val request = model.model
        itemView.findViewById<TextView>(R.id.productTitle).setStringFactory(request.productTitle)
        itemView.findViewById<TextView>(R.id.productSubtitle).setStringFactory(request.productSubtitle)
        itemView.findViewById<TextView>(R.id.productStatus).setStringFactory(request.productStatus)
        itemView.findViewById<TextView>(R.id.amount).setStringFactory(request.amount)
        itemView.findViewById<TextView>(R.id.chatTitle).setStringFactory(request.chatTitle)
        itemView.findViewById<TextView>(R.id.action).apply {
            setStringFactory(request.action)
            // bindingAdapterPosition is read when the tap happens, not at bind, so it follows
            // moves of the row; it may be NO_POSITION (-1) if the row was removed.
            setOnClickListener { onActionClicked(model, it, bindingAdapterPosition) }
        }
    }
}
