/*
 * Fills the shared info box in error style with a fixed "card blocked" title and the reason
 * resolved against the context. The action's button text and its callback are both picked from the
 * same Action value, so each label always comes with its own handler. With no action, both are
 * null and the box offers no way out.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.BlockedCardInfo
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.databinding.ListItemInfoBoxBinding
import fr.lantabex.pulsar.ui.widget.InfoBox
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** Why the card is blocked, with the one way out its info offers (unblock, report, blockages or the web page). */
class CardMenuBlockedInfoAdapter(
    model: CardMenuEntry.BlockedInfo,
    private val onActionUnblock: () -> Unit,
    private val onNavToOrFrom: () -> Unit,
    private val onNavToBlockages: () -> Unit,
    private val onOpenWw: () -> Unit,
) : ItemAdapter<CardMenuEntry.BlockedInfo>(model, R.layout.list_item_info_box) {

    override fun BaseViewHolder.bind() {
        // Read once so that the text and the callback below are chosen from the same value.
        val action = model.info.action
        ListItemInfoBoxBinding.bind(itemView).infoBox.bind(
            title = context.getString(R.string.card_menu_card_blocked),
            text = model.info.reason?.interpret(context),
            actionText = action?.let {
                // Exhaustive over the four actions, so adding an Action value stops the build
                // until it has a label here. For example, OPPOSITION gives the
                // card_menu_opposition text.
                context.getString(
                    when (it) {
                        BlockedCardInfo.Action.UNBLOCK -> R.string.card_menu_unblock
                        BlockedCardInfo.Action.OPPOSITION -> R.string.card_menu_opposition
                        BlockedCardInfo.Action.BLOCKAGES -> R.string.card_menu_blockages
                        BlockedCardInfo.Action.WEB -> R.string.card_menu_web
                    }
                )
            },
            style = InfoBox.InfoBoxStyle.ERROR,
            onAction = when (action) {
                BlockedCardInfo.Action.UNBLOCK -> onActionUnblock
                BlockedCardInfo.Action.OPPOSITION -> onNavToOrFrom
                BlockedCardInfo.Action.BLOCKAGES -> onNavToBlockages
                BlockedCardInfo.Action.WEB -> onOpenWw
                null -> null
            },
        )
    }
}
