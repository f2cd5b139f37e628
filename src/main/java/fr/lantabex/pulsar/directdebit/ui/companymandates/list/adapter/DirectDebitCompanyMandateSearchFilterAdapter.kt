package fr.lantabex.pulsar.directdebit.ui.companymandates.list.adapter

import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.CompanyMandateEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * The search and filter row of the company mandates; the badge tells a search or filter is set.
 */
internal class DirectDebitCompanyMandateSearchFilterAdapter(
    model: CompanyMandateEntry.SearchAndFilter,
    private val onSearchClicked: () -> Unit,
    private val onFilterClicked: () -> Unit
) : ItemAdapter<CompanyMandateEntry.SearchAndFilter>(model, R.layout.direct_debit_company_mandate_search_filter_item) {

    override fun BaseViewHolder.bind() {
        itemView.findViewById<View>(R.id.searchButton).setOnClickListener { onSearchClicked() }
        itemView.findViewById<View>(R.id.filterButton).setOnClickListener { onFilterClicked() }
        // Visibility is set on every bind, whether true or false, so a recycled row never keeps a
        // badge from an earlier model.
        itemView.findViewById<View>(R.id.filterBadge).isVisible = model.shouldDisplayBadge
    }
}
