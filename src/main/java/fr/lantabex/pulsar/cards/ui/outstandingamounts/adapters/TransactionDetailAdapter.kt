/*
 * Binds one transaction row by showing its label, date and amount in the item layout. Tapping the
 * row passes that transaction's id to the supplied callback.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters

import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardTransactionItemDetailsBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class TransactionDetailAdapter(
    model: TransactionModel.TransactionDetail,
    private val onClick: (transactionId: String) -> Unit
) : ItemAdapter<TransactionModel.TransactionDetail>(model, R.layout.card_transaction_item_details) {

    private fun onItemClick(it: View) {
        onClick.invoke(model.transactionId)
    }

    override fun BaseViewHolder.bind() {
        val binding = CardTransactionItemDetailsBinding.bind(itemView)
        // The listener is set again on every bind, which replaces any listener a recycled view
        // kept. It hands onClick only the id, not the whole model.
        binding.root.setOnClickListener(::onItemClick)
        binding.titleText.text = model.transactionLabel
        binding.subtitleText.text = model.transactionDate
        binding.amountText.text = model.transactionAmount
    }
}
