/*
 * Reuses the picto row layout but gives the picto a second purpose. The picto shows
 * topRightIconResId, a tap on the row runs onActionClicked, and a tap on the picto runs
 * onDetailClicked, both with the row's id.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.ui.databinding.ListItemLabelPictoBinding
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** An action row of the card menu whose top-right icon opens its detail. */
class CardMenuListItemLabelTertiaryAdapter(
    model: CardMenuEntry.ListItemLabelTertiary,
    private val onActionClicked: (CardMenuItemActionLabel) -> Unit,
    private val onDetailClicked: (CardMenuItemActionLabel) -> Unit,
) : ItemAdapter<CardMenuEntry.ListItemLabelTertiary>(model, R.layout.list_item_label_picto) {

    /**
     * The picto has its own listener, so taps on it go to onDetailClicked and do not reach the
     * row's listener.
     */
    override fun BaseViewHolder.bind() {
        with(ListItemLabelPictoBinding.bind(itemView)) {
            label.setText(model.id.label)
            picto.setImageResource(model.topRightIconResId)
            root.setOnClickListener { onActionClicked(model.id) }
            picto.setOnClickListener { onDetailClicked(model.id) }
        }
    }
}
