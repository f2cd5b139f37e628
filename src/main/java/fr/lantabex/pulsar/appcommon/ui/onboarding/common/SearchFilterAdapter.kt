/*
 * Binds the search-and-filter row of the account synthesis list, sending taps on its two buttons
 * to the callbacks the caller supplies.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.SearchFilterListItemBinding
import fr.lantabex.pulsar.accounts.ui.synthesis.model.AccountSynthesisRow
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * Both callbacks default to no-ops, so a caller can wire only one button.
 */
internal class SearchFilterAdapter(
    model: AccountSynthesisRow.Search,
    private val onSearch: () -> Unit = {},
    private val onFilter: () -> Unit = {},
) : ItemAdapter<AccountSynthesisRow.Search>(model, R.layout.search_filter_list_item) {

    // Runs on every bind of a holder. The binding is rebuilt from itemView, and setOnClickListener
    // replaces any earlier listener, so rebinding does not stack handlers. The model is not read
    // here.
    override fun BaseViewHolder.bind() {
        with(SearchFilterListItemBinding.bind(itemView)) {

            searchButton.setOnClickListener { onSearch() }

            filterButton.setOnClickListener { onFilter() }
        }
    }
}
