package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The search and filter bar; the filter button shows only when filtering is enabled, its badge when a filter is applied. */
internal class TransactionSearchFilterAdapter<T : TransactionSearchFilter>(
    model: T,
    private val onSearch: () -> Unit,
    private val onFilter: () -> Unit,
) : ItemAdapter<T>(model, R.layout.transaction_history_search_filter) {

    override fun BaseViewHolder.bind() {
        itemView.findViewById<View>(R.id.searchButton).setOnClickListener { onSearch() }
        itemView.findViewById<View>(R.id.filterButton).apply {
            isVisible = model.isFilterEnabled
            setOnClickListener { onFilter() }
        }
        itemView.findViewById<View>(R.id.filterBadge).isVisible = model.isFilterEnabled && model.isFilterApplied
    }
}
