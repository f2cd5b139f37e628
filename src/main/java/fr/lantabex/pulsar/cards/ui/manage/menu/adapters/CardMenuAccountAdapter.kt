/*
 * Binds the account's label and number into the shared label-and-detail layout; a tap on the row
 * runs the adapter's onClicked, not the account's own action.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.ui.databinding.ListItemLabelDetailBinding
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The account the card debits; a tap runs [onClicked]. */
class CardMenuAccountAdapter(
    model: CardMenuEntry.AccountInfo,
    private val onClicked: () -> Unit,
) : ItemAdapter<CardMenuEntry.AccountInfo>(model, R.layout.list_item_label_detail) {

    /**
     * Every field is written again on each bind so that a recycled holder shows no stale account.
     */
    override fun BaseViewHolder.bind() {
        with(ListItemLabelDetailBinding.bind(itemView)) {
            title.text = model.account.label
            detail.text = model.account.number
            root.setOnClickListener { onClicked() }
        }
    }
}
