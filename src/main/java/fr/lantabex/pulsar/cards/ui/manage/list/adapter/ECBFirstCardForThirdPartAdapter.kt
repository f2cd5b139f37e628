/*
 * Static information section in the card list: bind sets a fixed title and text from string
 * resources on the section widget, ignores the model's contents and attaches no click handling.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.adapter

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageMenuSectionDigitalCardBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class ECBFirstCardForThirdPartAdapter(model: CardManageListModel.ECBFirstCardForThirdPart) :
    ItemAdapter<CardManageListModel.ECBFirstCardForThirdPart>(model, R.layout.g0) {
    override fun BaseViewHolder.bind() {
        CardManageMenuSectionDigitalCardBinding.bind(itemView).apply {
            section.setTitle(context.getString(R.string.t6))
            section.setText(context.getString(R.string.s6))
        }
    }
}
