/*
 * Renders a TransactionDetails.Text as a two-column row, with the resolved label in the first text
 * view and the resolved value in the second.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.context.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.databinding.SecurPassListItemTransactionDetailsBinding
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.TransactionDetails
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class TransactionDetailsAdapter(model: TransactionDetails.Text) :
    ItemAdapter<TransactionDetails.Text>(model, R.layout.secur_pass_list_item_transaction_details) {

    override fun BaseViewHolder.bind() {
        val binding = SecurPassListItemTransactionDetailsBinding.bind(itemView)
        with(binding) {
            // Both strings are set on every bind, so a recycled row shows the current model's
            // label and value rather than an earlier one.
            textFirst.text = model.label.interpret(context)
            textSecond.text = model.value.interpret(context)
        }
    }
}
