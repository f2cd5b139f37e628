/*
 * Sets a Section row's title, a string resource, into the title TextView each time the row is
 * bound.
 */
package fr.lantabex.pulsar.coach.ui.tracking.adapter

import android.widget.TextView
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class TrackingSectionAdapter(model: TrackingRow.Section) :
    ItemAdapter<TrackingRow.Section>(model, R.layout.coach_tracking_section_item) {

    override fun BaseViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.coach_tracking_section_title).setText(model.title)
    }
}
