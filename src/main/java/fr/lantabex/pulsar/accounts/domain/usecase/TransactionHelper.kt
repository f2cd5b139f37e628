package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.TransactionRepository
import fr.lantabex.pulsar.accountssdk.domain.model.Transaction
import io.reactivex.rxjava3.core.Single

/** Completes the augmented transactions with what the server gives apart. */
class TransactionHelper(private val transactionRepository: TransactionRepository) {

    /** The transaction with the category its category id names; without one when none matches. */
    fun enrichTransaction(transaction: Transaction): Single<Transaction> =
        transactionRepository.getCategories().map { categories ->
            transaction.copy(category = categories.firstOrNull { it.code == transaction.categoryId?.toString() })
        }
}
