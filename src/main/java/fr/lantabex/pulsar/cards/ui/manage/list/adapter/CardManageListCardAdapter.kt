/*
 * Binds an attached card into the shared label-and-detail layout: the title is a StringFactory
 * resolved against the context, the holder name is the detail, and a tap on the row runs
 * onClicked.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.adapter

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.databinding.ListItemLabelDetailBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A card of the list, by its title and holder; a tap runs [onClicked]. */
class CardManageListCardAdapter(
    model: CardMenuEntry.AttachedCard.Card,
    private val onClicked: () -> Unit,
) : ItemAdapter<CardMenuEntry.AttachedCard.Card>(model, R.layout.list_item_label_detail) {

    /**
     * Runs on every bind of a recycled holder, so the texts and the listener are set again each
     * time.
     */
    override fun BaseViewHolder.bind() {
        with(ListItemLabelDetailBinding.bind(itemView)) {
            title.text = model.title.interpret(context)
            detail.text = model.holderName
            root.setOnClickListener { onClicked() }
        }
    }
}
