package fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests

import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The row leading to the other requests; a tap gives the entry, the view and the row's position. */
class MyRequestBroomWagonAdapter(
    model: PurchaseEntry.BroomWagon,
    private val onClicked: (PurchaseEntry, View, Int) -> Unit,
) : ItemAdapter<PurchaseEntry.BroomWagon>(model, R.layout.subscription_text_item) {

    override fun BaseViewHolder.bind() {
        (itemView as TextView).apply {
            setText(R.string.my_requests_broom_wagon)
            setOnClickListener { onClicked(model, it, bindingAdapterPosition) }
        }
    }
}
