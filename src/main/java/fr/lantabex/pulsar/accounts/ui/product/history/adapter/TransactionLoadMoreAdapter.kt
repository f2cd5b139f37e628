/*
 * Binds the retry row. A tap hands the row's own model back to the caller, which decides what to
 * load.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The button loading the transactions again after a page failed. */
internal class TransactionLoadMoreAdapter<T : LoadMoreData>(
    model: T,
    private val onRowClick: (T) -> Unit,
) : ItemAdapter<T>(model, R.layout.transaction_history_load_more) {

    override fun BaseViewHolder.bind() {
        // The listener is set again on each bind, so a recycled view calls back with the model it
        // now shows.
        itemView.setOnClickListener { onRowClick(model) }
    }
}
