package fr.lantabex.pulsar.comm.meniga.services

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.cache.CachedResourceKey
import fr.lantabex.pulsar.comm.meniga.MenigaDataSource
import fr.lantabex.pulsar.comm.meniga.model.transaction.CategoryMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.MenigaResponse
import fr.lantabex.pulsar.comm.meniga.model.transaction.RecategorizeMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionUpdateMeniga
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

enum class MenigaTransactionsRoutes : RouteKey {
    TRANSACTION,
    RECATEGORIZE,
    CATEGORIES
}

val menigaRoutes = mapOf(
    MenigaTransactionsRoutes.TRANSACTION to "/transactions/%s",
    MenigaTransactionsRoutes.RECATEGORIZE to "/transactions/recategorize",
    MenigaTransactionsRoutes.CATEGORIES to "/categories"
)

/** The categories list, the same for every transaction. */
private object CategoriesKey : CachedResourceKey

/**
 * The personal finance server's transactions: one transaction, its update (booking date, flag,
 * category), the recategorization of it and its like, and the categories. Transactions are not
 * cached, since the user changes them from their details.
 */
class TransactionsApi(cacheManager: CacheManager, router: RouteResolver, dataSource: MenigaDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /** Fails with NoSuchElementException when the answer holds no transaction. */
    fun getTransaction(transactionId: String): Single<TransactionMeniga> = dataSource.getResource(
        router.resolve(MenigaTransactionsRoutes.TRANSACTION, transactionId),
        object : TypeReference<MenigaResponse<TransactionMeniga>>() {}
    ).map { it.data ?: throw NoSuchElementException("No transaction $transactionId") }

    /** Changes what [update] holds of the transaction and gives it as it is now. */
    fun updateTransaction(transactionId: String, update: TransactionUpdateMeniga): Single<TransactionMeniga> =
        dataSource.putResource(
            router.resolve(MenigaTransactionsRoutes.TRANSACTION, transactionId),
            object : TypeReference<MenigaResponse<TransactionMeniga>>() {},
            update
        ).map { it.data ?: throw NoSuchElementException("No transaction $transactionId") }

    fun recategorize(request: RecategorizeMeniga): Completable =
        dataSource.postResourceWithoutResult(router.resolve(MenigaTransactionsRoutes.RECATEGORIZE), request)

    fun getCategories(): Single<List<CategoryMeniga>> = dataSource.getResource(
        router.resolve(MenigaTransactionsRoutes.CATEGORIES),
        object : TypeReference<MenigaResponse<List<CategoryMeniga>>>() {}
    ).map { it.data.orEmpty() }.andCache(CategoriesKey)
}
