/*
 * Searches an account's transactions on an IO thread as the user types, and shows them in a
 * paginated list. Each keystroke or submit restarts the search from page 0 and cancels the search
 * in flight. Scrolling to the end reruns the current query with the page the last result named.
 * The fields query, nextPage and searchJob carry that state between calls, and each finished
 * search replaces the whole list.
 */
package fr.lantabex.pulsar.accounts.ui.search

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.domain.usecase.ImprovedSearchUseCase
import fr.lantabex.pulsar.accounts.ui.controller.AccountNavigationHelper
import fr.lantabex.pulsar.accounts.ui.model.toTransactionLightUIModel
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionHistoryImprovedRow
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionNoItemAdapter
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionTransactionLightAdapter
import fr.lantabex.pulsar.accountssdk.configuration.isTransactionDetailEnabled
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.param
import fr.lantabex.pulsar.ui.adapters.PaginationLoaderItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Searches the transactions of [SearchTransactionInput] as the text is typed; the list asks for
 * more pages while the search says there are, and a found transaction opens its details.
 */
internal class TransactionSearchActivity : AbstractActivity() {

    private val searchUseCase: ImprovedSearchUseCase by inject()
    private val input: SearchTransactionInput by param(EXTRA_SEARCH_INPUT)
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()
    /**
     * The last text searched; the next-page request reuses it, so a page is always asked for the
     * latest query.
     */
    private var query = ""
    /**
     * Null while a search runs, after a failure, or when the search reports no more pages; the
     * list's next-page request then does nothing.
     */
    private var nextPage: Int? = null
    private var searchJob: Job? = null

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.transaction_search_activity)
        findViewById<PaginatedRecyclerView>(R.id.searchResults).apply {
            adapter = this@TransactionSearchActivity.adapter
            setOnLoadNextPage { nextPage?.let { search(query, it) } }
        }
        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean = true.also { search(text, 0) }

            override fun onQueryTextChange(text: String): Boolean = true.also { search(text, 0) }
        })
    }

    private fun search(text: String, upToPage: Int) {
        query = text
        // Cancelling first keeps an older, slower search from overwriting the list; clearing
        // nextPage blocks page requests until this search answers.
        searchJob?.cancel()
        nextPage = null
        // A blank query, such as a cleared field, empties the list without any call and without a
        // loader row.
        if (text.isBlank()) return adapter.setItems(emptyList())
        searchJob = lifecycleScope.launch {
            val (result, found) = try {
                withContext(Dispatchers.IO) { searchUseCase.searchTransactions(input, text, upToPage) }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Timber.e(error)
                return@launch adapter.setItems(listOf(TransactionNoItemAdapter(TransactionHistoryImprovedRow.NoItem)))
            }
            nextPage = result.nextPage
            val isDetailEnabled = getPulsarConfiguration().isTransactionDetailEnabled()
            val rows = found.map { transaction ->
                TransactionTransactionLightAdapter(
                    TransactionHistoryImprovedRow.Transaction(transaction.toTransactionLightUIModel(), isDetailEnabled)
                ) { it.id?.let { id -> AccountNavigationHelper.navigateToTransactionDetails(this@TransactionSearchActivity, id) } }
            }
            // For example, 3 transactions with nextPage 1 give 3 rows and a loader row, while 0
            // transactions and no next page give only the no-result row.
            adapter.setItems(
                rows.ifEmpty { listOf(TransactionNoItemAdapter(TransactionHistoryImprovedRow.NoItem)) } +
                    listOfNotNull(result.nextPage?.let { PaginationLoaderItemAdapter(TransactionHistoryImprovedRow.Loader) })
            )
        }
    }

    companion object {
        const val EXTRA_SEARCH_INPUT = "EXTRA_SEARCH_INPUT"
    }
}
