/*
 * Binds an AgencyGeolocation into the contact information row. The address becomes the title, and
 * the value line is hidden. The action icon's visibility and whether the row reacts to taps both
 * follow displayGeolocationIcon. A tap calls the callback supplied at construction.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import androidx.core.view.isVisible
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.databinding.ContactInformationBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class AgencyGeolocationAdapter(
        model: AgencyGeolocation,
        private val callback: () -> Unit
) : ItemAdapter<AgencyGeolocation>(model, R.layout.d) {

    override fun BaseViewHolder.bind() {
        with(ContactInformationBinding.bind(itemView)) {
            // The phone number row shares this layout: its icons and pricing are cleared here
            informationIcon.setImageDrawable(null)
            actionIcon.setImageDrawable(null)
            informationValue.isVisible = false
            informationTitle.text = model.address.interpret(context)
            actionIcon.isVisible = model.displayGeolocationIcon
            root.setOnClickListener {
                callback()
            }
            // This must stay after setOnClickListener, because setting a listener makes the view
            // clickable. Placing it last lets a hidden icon also turn off the row tap.
            root.isClickable = model.displayGeolocationIcon
        }
    }
}
