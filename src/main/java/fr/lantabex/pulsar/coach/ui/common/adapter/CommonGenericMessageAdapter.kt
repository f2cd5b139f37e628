/*
 * Shows a TrackingRow.NotAvailable row, setting its message string resource into the row's text
 * view.
 */
package fr.lantabex.pulsar.coach.ui.common.adapter

import android.widget.TextView
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingRow
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class CommonGenericMessageAdapter(model: TrackingRow.NotAvailable) :
    ItemAdapter<TrackingRow.NotAvailable>(model, R.layout.coach_tracking_message_item) {

    override fun BaseViewHolder.bind() {
        // TrackingViewModel sends this row when the period holds no outgoing transactions.
        itemView.findViewById<TextView>(R.id.coach_tracking_message).setText(model.message)
    }
}
