/*
 * Binds an AgencyNumber into the contact information row, which the geolocation entry also uses.
 * It sets both icons, shows the phone as the title and passes the interpreted pricing to the value
 * line. A tap anywhere on the row runs the callback.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import android.view.View
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.databinding.ContactInformationBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setOptionalText
import fr.lantabex.pulsar.ui.utils.setStringFactory

class AgencyNumberAdapter(
    model: AgencyNumber,
    private val callback: () -> Unit
) : ItemAdapter<AgencyNumber>(model, R.layout.d) {

    override fun BaseViewHolder.bind() {
        with(ContactInformationBinding.bind(itemView)) {
            informationIcon.setImageResource(R.drawable.f)
            actionIcon.setImageResource(R.drawable.c)
            // Set explicitly because a geolocation row bound to this same layout may have hidden
            // the action icon.
            actionIcon.visibility = View.VISIBLE
            informationTitle.setStringFactory(model.phone)
            informationValue.setOptionalText(model.pricing.interpret(context))
            root.setOnClickListener {
                callback()
            }
        }
    }
}
