/*
 * Binds a ContactHeader into the header layout. The pictogram resource goes on the icon and the
 * title is set from its StringFactory. The subtitle is interpreted only when it is non-null, and
 * the result, possibly null, goes to setOptionalText.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.databinding.ContactHeaderBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setOptionalText
import fr.lantabex.pulsar.ui.utils.setStringFactory

class HeaderAdapter(model: ContactHeader) : ItemAdapter<ContactHeader>(model, R.layout.c) {

    override fun BaseViewHolder.bind() {
        with(ContactHeaderBinding.bind(itemView)) {
            contactIcon.setImageResource(model.picto)
            contactTitle.setStringFactory(model.title)
            contactSubtitle.setOptionalText(model.subTitle?.interpret(context))
        }
    }
}
