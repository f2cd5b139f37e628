/*
 * Binds an AgencyOpeningTime into the opening-time layout. The status label takes its string and
 * its color from the entry's AgencyStatus, and the interpreted hours fill the value view.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.databinding.ContactCallOpeningTimeBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.getColorFromAttr

class AgencyOpeningTimeAdapter(model: AgencyOpeningTime) : ItemAdapter<AgencyOpeningTime>(model, R.layout.b) {


    override fun BaseViewHolder.bind() {
        with(ContactCallOpeningTimeBinding.bind(itemView)) {
            openingTimeLabel.setText(model.agencyStatus.text)
            // The status color is a theme attribute rather than a color value, so it is resolved
            // through the label's context.
            openingTimeLabel.setTextColor(openingTimeLabel.context.getColorFromAttr(model.agencyStatus.color))
            if (model.topMarginOn) {
                openingTimeLabel.setPadding(0, openingTimeLabel.resources.getDimension(R.dimen.a).toInt(), 0, 0)
            } else {
                // Padding is reset explicitly so that a reused view which had top padding drops
                // it.
                openingTimeLabel.setPadding(0, 0, 0, 0)
            }
            openingTimeValue.setText(model.hour.interpret(context))
        }
    }
}
