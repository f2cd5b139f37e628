/*
 * Exposes the transaction download endpoints as Rx Single calls on the data source, each turning a
 * TransactionDownloadRoutes key into a target with router.resolve before the request. The two POST
 * calls, creating a history request and preparing a download, return the data source's Single as
 * it is. The two GET reads are passed through andCache with a key from this package. Paged reads
 * take their key from the page number and size. The last download history read always uses the
 * single LastDownloadHistory key.
 */
package fr.lantabex.pulsar.comm.bapi.services.transactiondownload

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.CreateHistoryRequestPrepareDownloadResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.HistoryRequestIdentityBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.HistoryRequestsResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.PrepareDownloadBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.PrepareDownloadCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.ReadHistoryRequestsResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.ReadLastDownloadHistoryResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class TransactionDownloadApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: BAPIDataSource
) : ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /**
     * Sends the given identity as the body, with empty lists for the last two arguments, and does
     * not go through andCache.
     */
    fun createHistoryRequest(historyRequest: HistoryRequestIdentityBapi): Single<HistoryRequestsResponseBapi> {
        return dataSource.postResource(
            router.resolve(TransactionDownloadRoutes.HISTORY_REQUESTS),
            object : TypeReference<HistoryRequestsResponseBapi>() {},
            historyRequest,
            emptyList(),
            emptyList()
        )
    }

    fun getHistoryRequests(
        pageNumber: Int = 0,
        pageSize: Int = 20,
    ): Single<ReadHistoryRequestsResponseBapi> {
        val route = TransactionDownloadRoutes.HISTORY_REQUESTS
        // Both values are sent as strings: page 2 of size 50 becomes ("pageNumber","2") and
        // ("pageSize","50"), and the defaults give "0" and "20".
        val queryParams = listOf("pageNumber" to pageNumber.toString(), "pageSize" to pageSize.toString())
        val resource = dataSource.getResource(
            router.resolve(route),
            object : TypeReference<ReadHistoryRequestsResponseBapi>() {},
            queryParams,
            emptyList()
        )
        // Logs the enum name of the route, such as HISTORY_REQUESTS, not the resolved path.
        Timber.d(
            "Get resource for uri $route with params $queryParams. Return type is " +
                object : TypeReference<ReadHistoryRequestsResponseBapi>() {}.type
        )
        // The key holds the same two numbers as the query, so different pages or sizes never share
        // a key.
        return resource.andCache(HistoryRequestsCachedResourceKey(pageNumber, pageSize))
    }

    fun getLastDownloadHistory(): Single<ReadLastDownloadHistoryResponseBapi> {
        val route = TransactionDownloadRoutes.LAST_DOWNLOAD_HISTORY
        val queryParams = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(
            router.resolve(route),
            object : TypeReference<ReadLastDownloadHistoryResponseBapi>() {},
            queryParams,
            emptyList()
        )
        Timber.d(
            "Get resource for uri $route with params $queryParams. Return type is " +
                object : TypeReference<ReadLastDownloadHistoryResponseBapi>() {}.type
        )
        return resource.andCache(LastDownloadHistory)
    }

    fun prepareDownload(requestId: String): Single<CreateHistoryRequestPrepareDownloadResponseBapi> {
        // The request id is put in the body as historyRequestId and is also passed to resolve
        // together with the route key.
        val body = PrepareDownloadBapi(PrepareDownloadCharacteristicsBapi(historyRequestId = IdentifierBapi(id = requestId)))
        return dataSource.postResource(
            router.resolve(TransactionDownloadRoutes.HISTORY_REQUESTS_PREPARE_DOWNLOAD, requestId),
            object : TypeReference<CreateHistoryRequestPrepareDownloadResponseBapi>() {},
            body,
            emptyList(),
            emptyList()
        )
    }
}
