/*
 * Binds an action row with a title, a detail text and a picto. The detail is a StringFactory
 * resolved against the context, the picto comes from the model's picto icon, and a tap anywhere on
 * the row reports its id.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.databinding.ListItemLabelDetailPictoBinding
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** An action row of the card menu with a detail text and a picto. */
class CardMenuListItemLabelDetailPictoAdapter(
    model: CardMenuEntry.ListItemLabelDetailPicto,
    private val onClicked: (CardMenuItemActionLabel) -> Unit,
) : ItemAdapter<CardMenuEntry.ListItemLabelDetailPicto>(model, R.layout.list_item_label_detail_picto) {

    /**
     * All four views are set again on each bind, so a recycled holder keeps nothing from the row
     * it showed before.
     */
    override fun BaseViewHolder.bind() {
        with(ListItemLabelDetailPictoBinding.bind(itemView)) {
            title.setText(model.id.label)
            description.text = model.detail.interpret(context)
            picto.setImageResource(model.picto.icon)
            root.setOnClickListener { onClicked(model.id) }
        }
    }
}
