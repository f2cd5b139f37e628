package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** A category the user chose for a transaction, not applied yet. */
data class RecategorizationInfo(val transactionId: String, val categoryId: Int)

/**
 * Files transactions under the categories the user chooses. The choice made on the category
 * screen waits here until the transaction's details take it ([getRecategorizationInfo]).
 */
class CategorizationUseCase(private val transactionRepository: TransactionRepository) {

    private var pending: RecategorizationInfo? = null

    /** Keeps the category chosen for a transaction until its details apply it. */
    fun setRecategorizationInfo(info: RecategorizationInfo) {
        pending = info
    }

    /** The choice waiting; with none, an info that names no transaction. */
    fun getRecategorizationInfo(): Single<RecategorizationInfo> =
        Single.fromCallable { pending ?: RecategorizationInfo("", 0) }

    /** Once the transaction is filed, a choice waiting for it is done. */
    fun categorize(transactionId: String, categoryId: Int, isMultiple: Boolean): Completable =
        transactionRepository.categorize(transactionId, categoryId, isMultiple).doOnComplete {
            if (pending?.transactionId == transactionId) pending = null
        }
}
