/*
 * Shows what the card cannot do in a neutral info box: a fixed title, the message resolved against
 * the context, and no action button or callback.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageMenuSectionLimitedBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.widget.InfoBox
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** What the card can't do. */
class CardMenuLimitedInfoAdapter(model: CardMenuEntry.LimitedInfo) :
    ItemAdapter<CardMenuEntry.LimitedInfo>(model, R.layout.card_manage_menu_section_limited) {

    /**
     * Neutral style, unlike the informative contact box and the error box used for a blocked card.
     */
    override fun BaseViewHolder.bind() {
        CardManageMenuSectionLimitedBinding.bind(itemView).infoBox.bind(
            title = context.getString(R.string.card_menu_limited),
            text = model.message.interpret(context),
            actionText = null,
            style = InfoBox.InfoBoxStyle.NEUTRAL,
            onAction = null,
        )
    }
}
