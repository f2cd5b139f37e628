/*
 * List item that shows one card status as a tag: bind attaches the view binding to the item view,
 * then applies the model's label text and tag style.
 */
package fr.lantabex.pulsar.cards.ui.manage.carousel

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardStatusItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setStringFactory

internal class CardStatusAdapter(model: CardStatusModel) : ItemAdapter<CardStatusModel>(model, R.layout.z0) {
    override fun BaseViewHolder.bind() {
        CardStatusItemBinding.bind(itemView).apply {
            statusTag.setStringFactory(model.label)
            statusTag.setStyle(model.tagStyle)
        }
    }
}
