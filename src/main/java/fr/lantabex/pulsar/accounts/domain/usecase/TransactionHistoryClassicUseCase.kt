package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accountssdk.domain.model.TransactionLight
import fr.lantabex.pulsar.accountssdk.domain.repository.TransactionClassicBapiRepository
import fr.lantabex.pulsar.sdk.utils.pagination.fetchPagesUpTo
import io.reactivex.rxjava3.core.Single

/**
 * Finds one classic transaction of an account or a card among its pages up to the page it was
 * listed on; fails with NoSuchElementException when none has the id.
 */
class TransactionHistoryClassicUseCase(private val repository: TransactionClassicBapiRepository) {

    fun fetchAccountDetailTransaction(accountId: String, page: Int, id: String): Single<TransactionLight> =
        fetchPagesUpTo(page) { pageToFetch -> repository.getAccountTransactions(accountId, pageToFetch) }
            .map { (_, transactions) -> transactions.first { it.id == id } }

    fun fetchCardDetailTransaction(cardId: String, incurPeriodCode: String, page: Int, id: String): Single<TransactionLight> =
        fetchPagesUpTo(page) { pageToFetch -> repository.getTransactions(cardId, incurPeriodCode, pageToFetch) }
            .map { (_, transactions) -> transactions.first { it.id == id } }
}
