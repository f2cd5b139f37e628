/*
 * Renders a MoneyRequestTitle row in the list_item_money_request_title layout, putting the row's
 * emoji title and description into the title and subtitle views.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.adapter

import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.ListItemMoneyRequestTitleBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class MoneyRequestTitleAdapter(model: WeroMoneyRequestDetailsRow.MoneyRequestTitle) :
    ItemAdapter<WeroMoneyRequestDetailsRow.MoneyRequestTitle>(model, R.layout.list_item_money_request_title) {

    override fun BaseViewHolder.bind() {
        // Both views are set on every bind, so a reused holder does not keep the previous row's
        // text.
        ListItemMoneyRequestTitleBinding.bind(itemView).apply {
            title.text = model.emojiTitle
            subtitle.text = model.description
        }
    }
}
