/*
 * Exposes improved transactions from TransactionImprovedRepository, either a single transaction by
 * id or one account's history paged up to a given page through fetchPagesUpTo.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.TransactionImprovedRepository
import fr.lantabex.pulsar.sdk.utils.pagination.fetchPagesUpTo

/**
 * Use case fetching the improved transactions history.
 *
 * @property transactionBapiRepository the repository providing the improved transactions.
 */
class TransactionHistoryImprovedUseCase(
    private val transactionBapiRepository: TransactionImprovedRepository,
) {

    fun getTransaction(transactionId: String) = transactionBapiRepository
        .getTransactionById(transactionId)

    /**
     * Each page request passes the account core id as accountId along with the page number chosen
     * by fetchPagesUpTo, and no filter is applied here.
     */
    fun getImprovedTransactionsHistory(
        accountCoreId: String,
        upToPage: Int
    ) = fetchPagesUpTo(
        upToPage = upToPage
    ) { pageToFetch ->
        transactionBapiRepository.getTransactionsPage(
            accountId = accountCoreId,
            page = pageToFetch
        )
    }
}
