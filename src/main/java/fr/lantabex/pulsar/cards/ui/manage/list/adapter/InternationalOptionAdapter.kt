/*
 * Ad-service row for the international option: bind hands addService a fixed icon, a title and
 * text resolved from the model's string resource ids, and an action button that pairs a fixed
 * label with the callback.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.adapter

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.ui.databinding.AdServiceBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.widget.addService

internal class InternationalOptionAdapter(model: CardManageListModel.InternationalOption, private val callback: () -> Unit) :
    ItemAdapter<CardManageListModel.InternationalOption>(model, R.layout.a) {
    override fun BaseViewHolder.bind() {
        AdServiceBinding.bind(itemView).apply{
            addService(
                icon = R.drawable.C,
                title = context.getString(model.title),
                text = context.getString(model.subtitle),
                actionButton = context.getString(R.string.e5) to callback
            )
        }
    }
}
