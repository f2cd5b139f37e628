/*
 * Renders a TransactionDetails.Title as a large centered section title, resolving its string each
 * time the row is bound.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.context.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.TransactionDetails
import fr.lantabex.pulsar.ui.databinding.ListItemSectionTitleLargeCenteredBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class TitleTransactionDetailsAdapter(model: TransactionDetails.Title) :
    ItemAdapter<TransactionDetails.Title>(model, R.layout.list_item_section_title_large_centered) {

    override fun BaseViewHolder.bind() {
        val binding = ListItemSectionTitleLargeCenteredBinding.bind(itemView)
        with(binding.textView) {
            // Inside with(textView), a bare context would mean the TextView's; the this@bind label
            // picks the view holder's context instead.
            text = model.title.interpret(this@bind.context)
        }
    }
}
