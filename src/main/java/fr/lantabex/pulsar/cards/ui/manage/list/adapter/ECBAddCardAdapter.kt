/*
 * Add-card item for the ECB section of the list: bind fills the image, title and subtitle from
 * fixed resources rather than from the model, and a tap anywhere on the card view calls onClick.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.adapter

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageListItemEcbAddCardBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class ECBAddCardAdapter(
    model: CardManageListModel.ECBAddCard,
    private val onClick: () -> Unit
) : ItemAdapter<CardManageListModel.ECBAddCard>(model, R.layout.Z) {

    override fun BaseViewHolder.bind() {
        CardManageListItemEcbAddCardBinding.bind(itemView).apply {
            image.setImageResource(R.drawable.I)
            subtitle.setText(R.string.w6)
            title.setText(R.string.v6)
            cardView.setOnClickListener { onClick() }
        }
    }
}
