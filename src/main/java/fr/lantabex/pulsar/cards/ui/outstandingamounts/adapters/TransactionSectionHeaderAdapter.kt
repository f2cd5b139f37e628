/*
 * Binds a transaction section header, formatting its title resource with the section date when one
 * is present.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardTransactionItemTitleBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class TransactionSectionHeaderAdapter(
    model: TransactionModel.TransactionSectionHeader,
) : ItemAdapter<TransactionModel.TransactionSectionHeader>(
    model,
    R.layout.card_transaction_item_title
) {

    override fun BaseViewHolder.bind() {
        val binding = CardTransactionItemTitleBinding.bind(itemView)

        // Null and empty dates are handled alike and fall through to the default text. Any other
        // string, for example "X", is passed as the single format argument to sectionHeaderTitle.
        if (!model.sectionDate.isNullOrEmpty()) {
            binding.titleText.text =
                context.getString(model.sectionHeaderTitle, model.sectionDate)
        } else {
            binding.titleText.setText(R.string.transaction_section_header_default)
        }
    }
}
