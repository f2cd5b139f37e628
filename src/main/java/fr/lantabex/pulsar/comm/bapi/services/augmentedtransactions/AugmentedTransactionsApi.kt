/*
 * Fetches augmented transactions from the data source, either one transaction by its id or a
 * search by contract. Each method resolves a route key through the router, requests the resource
 * with a type reference for the response, logs the request, then passes the result to andCache
 * with a key built from its own arguments.
 */
package fr.lantabex.pulsar.comm.bapi.services.augmentedtransactions

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions.AugmentedTransactionBapi
import fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions.ReadAugmentedTransactionSearchByContractV1ResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions.ReadAugmentedTransactionsByIdResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.extension.kotlin.orThrow
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

internal class AugmentedTransactionsApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: BAPIDataSource
) : ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun getAugmentedTransaction(transactionId: String): Single<AugmentedTransactionBapi> {
        val route = AugmentedTransactionsRoutes.BY_TRANSACTION_ID
        val params = emptyList<Pair<String, String>?>()
        val resource = dataSource
            .getResource(
                router.resolve(route, transactionId),
                object : TypeReference<ReadAugmentedTransactionsByIdResponseBapi>() {},
                params,
                emptyList()
            )
        // Logs the route enum name, not the resolved URI.
        Timber.d("Get resource for uri $route with params $params. Return type is ${object : TypeReference<ReadAugmentedTransactionsByIdResponseBapi>() {}.type}")
        // Unwraps the response's augmentedTransaction with orThrow so callers get the transaction
        // itself; the cache key is only the transaction id.
        return resource
            .map { it.augmentedTransaction.orThrow("Transaction missing") }
            .andCache(AugmentedTransactionDetails(transactionId))
    }

    fun getAugmentedTransactionsForAccount(contractId: String, pageSize: Int, recoveryKey: String?): Single<ReadAugmentedTransactionSearchByContractV1ResponseBapi> {
        val route = AugmentedTransactionsRoutes.SEARCH_BY_CONTRACT
        // With no recoveryKey the third entry is null, e.g. contractId C1 and pageSize 20 give
        // [(contractId, C1), (pageSize, 20), null].
        val params = listOf(
            "contractId" to contractId,
            "pageSize" to pageSize.toString(),
            recoveryKey?.let { "recoveryKey" to it }
        )
        val resource = dataSource
            .getResource(
                router.resolve(route),
                object : TypeReference<ReadAugmentedTransactionSearchByContractV1ResponseBapi>() {},
                params,
                emptyList()
            )
        Timber.d("Get resource for uri $route with params $params. Return type is ${object : TypeReference<ReadAugmentedTransactionSearchByContractV1ResponseBapi>() {}.type}")
        // The whole response is cached under contract id and recovery key; pageSize is not part of
        // the key.
        return resource
            .andCache(AugmentedTransactions(contractId, recoveryKey))
    }

    companion object
}
