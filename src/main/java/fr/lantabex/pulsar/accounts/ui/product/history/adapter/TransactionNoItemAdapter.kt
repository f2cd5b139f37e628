/*
 * Shows the static no-transaction message. Its layout needs no data, so binding does nothing.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The message telling the account has no transaction. */
internal class TransactionNoItemAdapter<T>(model: T) : ItemAdapter<T>(model, R.layout.transaction_history_no_item) {
    override fun BaseViewHolder.bind() = Unit
}
