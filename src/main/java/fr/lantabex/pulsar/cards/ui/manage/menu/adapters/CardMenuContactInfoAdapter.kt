/*
 * Shows whom to contact in an informative info box: a fixed title, the message resolved against
 * the context, and no action button or callback.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageMenuSectionContactBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.widget.InfoBox
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** Whom to contact about the card. */
class CardMenuContactInfoAdapter(model: CardMenuEntry.ContactInfo) :
    ItemAdapter<CardMenuEntry.ContactInfo>(model, R.layout.card_manage_menu_section_contact) {

    /**
     * actionText and onAction are both null, so the box is text only.
     */
    override fun BaseViewHolder.bind() {
        CardManageMenuSectionContactBinding.bind(itemView).infoBox.bind(
            title = context.getString(R.string.card_menu_contact),
            text = model.message.interpret(context),
            actionText = null,
            style = InfoBox.InfoBoxStyle.INFORMATIVE,
            onAction = null,
        )
    }
}
