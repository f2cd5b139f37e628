/*
 * Searches one account's transactions for a text by loading pages from the repository and
 * filtering them in memory. searchTransactions awaits the pages up to the requested one. It keeps
 * transactions whose labels or absolute amount match the trimmed text and that pass the current
 * filter from TransactionFilterUseCase. It returns the match count with the next page to request.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accounts.domain.repository.TransactionImprovedRepository
import fr.lantabex.pulsar.accounts.ui.search.SearchTransactionInput
import fr.lantabex.pulsar.accountssdk.domain.model.SearchResult
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import fr.lantabex.pulsar.sdk.utils.pagination.fetchPagesUpTo
import kotlinx.coroutines.rx3.await

class ImprovedSearchUseCase(
    private val transactionBapiRepository: TransactionImprovedRepository,
    private val synthesisRepository: SynthesisBapiRepository,
    private val transactionFilterUseCase: TransactionFilterUseCase
) : SearchUseCase {

    /**
     * Looks through the account's transactions of the pages up to [upToPage] for those whose
     * labels hold [search] (case ignored) or whose amount starts with it, within the current
     * filter's dates and amount.
     */
    suspend fun searchTransactions(
        searchTransactionInput: SearchTransactionInput,
        search: String,
        upToPage: Int
    ): Pair<SearchResult, List<TransactionImproved>> {
        // The when is an expression, so each SearchTransactionInput kind must yield an account id.
        val accountId = when (searchTransactionInput) {
            is SearchTransactionInput.Account -> searchTransactionInput.accountCoreId
        }
        val (hasNextPage, transactions) = fetchPagesUpTo(upToPage) { page ->
            transactionBapiRepository.getTransactionsPage(accountId, page)
        }.await()
        val found = transactions.filter { it.matches(search.trim()) && it.isInFilter() }
        // The next page is upToPage + 1 only while more pages remain, so 2 gives 3; null marks the
        // end.
        return SearchResult(found.size, if (hasNextPage) upToPage + 1 else null) to found
    }

    /**
     * Amounts match on the absolute value's text with commas read as dots: -12.5 prints 12.5, so
     * 12,5 matches but 12,50 does not.
     */
    private fun TransactionImproved.matches(search: String): Boolean =
        listOfNotNull(label, label2, label3).any { it.contains(search, ignoreCase = true) } ||
            netAmount?.amount?.let { kotlin.math.abs(it).toString().startsWith(search.replace(',', '.')) } == true

    private fun TransactionImproved.isInFilter(): Boolean {
        val filter = transactionFilterUseCase.getFilter()
        // The accounting date wins over the original date; with neither, any start or end bound
        // rejects the transaction.
        val date = accountingDate ?: originalDate
        val start = filter.startDate.toLocalDate()
        val end = filter.endDate.toLocalDate()
        // An amount filter that cannot be parsed becomes null and sets no limit.
        val amount = filter.amount?.replace(',', '.')?.toDoubleOrNull()
        return (start == null || date != null && !date.isBefore(start)) &&
            (end == null || date != null && !date.isAfter(end)) &&
            (amount == null || netAmount?.amount?.let { kotlin.math.abs(it) } == amount)
    }
}
