/*
 * Binds a section title for the details list into the card management section header layout,
 * taking its text from a string resource.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters

import androidx.core.view.isGone
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageMenuSectionHeaderBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class TransactionDetailsTitleAdapter(
    model: TransactionDetailsModel.TransactionDetailsTitle
) : ItemAdapter<TransactionDetailsModel.TransactionDetailsTitle>(
    model,
    R.layout.card_manage_menu_section_header
) {
    override fun BaseViewHolder.bind() {
        val binding = CardManageMenuSectionHeaderBinding.bind(itemView)
        binding.titleText.setText(model.title)
        // The layout's separator is hidden on every bind, so these headers show their text alone.
        binding.separatorMap.isGone = true
    }
}
