/*
 * Binds an action row with its label and picto into list_item_label_picto. A tap on the row
 * reports the row's id to onClicked.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.ui.databinding.ListItemLabelPictoBinding
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** An action row of the card menu with its picto. */
class CardMenuListItemLabelPictoAdapter(
    model: CardMenuEntry.ListItemLabelPicto,
    private val onClicked: (CardMenuItemActionLabel) -> Unit,
) : ItemAdapter<CardMenuEntry.ListItemLabelPicto>(model, R.layout.list_item_label_picto) {

    /**
     * The label and the icon are both resources, so no context is needed to resolve them.
     */
    override fun BaseViewHolder.bind() {
        with(ListItemLabelPictoBinding.bind(itemView)) {
            label.setText(model.id.label)
            picto.setImageResource(model.picto.icon)
            root.setOnClickListener { onClicked(model.id) }
        }
    }
}
