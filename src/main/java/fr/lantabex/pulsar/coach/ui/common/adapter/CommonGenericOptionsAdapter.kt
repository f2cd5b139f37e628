/*
 * Shows the month being tracked and a control to change it. A click on the control calls the given
 * callback.
 */
package fr.lantabex.pulsar.coach.ui.common.adapter

import android.widget.TextView
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingRow
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import java.time.format.DateTimeFormatter

/** The period looked at; the button calls [onClick] to choose another. */
class CommonGenericOptionsAdapter(model: TrackingRow.Options, private val onClick: () -> Unit) :
    ItemAdapter<TrackingRow.Options>(model, R.layout.coach_tracking_options_item) {

    override fun BaseViewHolder.bind() {
        // Gives the full month name followed by the four-digit year, in the formatter's default
        // locale.
        itemView.findViewById<TextView>(R.id.coach_tracking_period).text = model.period.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        itemView.findViewById<TextView>(R.id.coach_tracking_period_change).setOnClickListener { onClick() }
    }
}
