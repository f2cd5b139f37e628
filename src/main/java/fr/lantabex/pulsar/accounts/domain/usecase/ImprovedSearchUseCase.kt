package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accounts.domain.repository.TransactionImprovedRepository
import fr.lantabex.pulsar.accounts.ui.search.SearchTransactionInput
import fr.lantabex.pulsar.accountssdk.domain.model.SearchResult

/**
 * Implements the SearchUseCase marker, so it can be passed wherever a transaction search use case
 * is expected.
 */
class ImprovedSearchUseCase(
    private val transactionBapiRepository: TransactionImprovedRepository,
    private val synthesisRepository: SynthesisBapiRepository,
    private val transactionFilterUseCase: TransactionFilterUseCase
) : SearchUseCase {
    suspend fun searchTransactions(
        searchTransactionInput: SearchTransactionInput,
        search: String,
        upToPage: Int
    ): Pair<SearchResult, List<Transaction>> {
        return SearchResult(0, null) to emptyList()
    }
}
