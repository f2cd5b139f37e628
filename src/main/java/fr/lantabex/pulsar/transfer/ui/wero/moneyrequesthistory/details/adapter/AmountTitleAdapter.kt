/*
 * Renders an AmountTitle row in the list_item_amount_title layout, filling its one title view from
 * the row's amount.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.adapter

import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.ListItemAmountTitleBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class AmountTitleAdapter(model: WeroMoneyRequestDetailsRow.AmountTitle) :
    ItemAdapter<WeroMoneyRequestDetailsRow.AmountTitle>(model, R.layout.list_item_amount_title) {

    override fun BaseViewHolder.bind() {
        with(ListItemAmountTitleBinding.bind(itemView)) {
            // The text comes from Amount.formatted(), so this adapter applies no formatting of its
            // own.
            title.text = model.amount.formatted()
        }
    }
}
