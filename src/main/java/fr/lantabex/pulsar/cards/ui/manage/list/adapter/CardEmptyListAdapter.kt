/*
 * Empty-state item for the card management list: bind reads nothing from its model and only
 * forwards taps on its button to onContactClicked, which the owner supplies.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.adapter

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardEmptyListItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class CardEmptyListAdapter(
    model: CardManageListModel.CardEmptyList,
    private val onContactClicked: () -> Unit
) : ItemAdapter<CardManageListModel.CardEmptyList>(model, R.layout.y) {
    override fun BaseViewHolder.bind() {
        CardEmptyListItemBinding.bind(itemView).apply {
            button.setOnClickListener {
                onContactClicked()
            }
        }
    }
}
