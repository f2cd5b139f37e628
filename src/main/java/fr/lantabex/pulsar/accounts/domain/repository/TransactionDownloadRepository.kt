/*
 * Wraps the transaction download API in suspend functions by awaiting each Rx result. It loads
 * pages of past download requests and looks up the last download date for one contract or card id.
 * It gets a download URL by creating a history request, then preparing the download for the
 * returned request id. It can also invalidate the cached history entries.
 */
package fr.lantabex.pulsar.accounts.domain.repository

import fr.lantabex.pulsar.accounts.domain.model.DownloadHistory
import fr.lantabex.pulsar.accounts.domain.model.HistoryRequest
import fr.lantabex.pulsar.accounts.domain.model.LastDownloadHistoryView
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.LastDownloadHistoryViewIdentityBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.ReadLastDownloadHistoryResponseBapi
import fr.lantabex.pulsar.comm.bapi.services.transactiondownload.HistoryRequestsCachedResourceKey
import fr.lantabex.pulsar.comm.bapi.services.transactiondownload.LastDownloadHistory
import fr.lantabex.pulsar.comm.bapi.services.transactiondownload.TransactionDownloadApi
import fr.lantabex.pulsar.comm.cache.CacheManager

import kotlinx.coroutines.rx3.await

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TransactionDownloadRepository(
    private val transactionDownloadApi: TransactionDownloadApi,
    private val cacheManager: CacheManager
) {
    /** One page of the past requests, at most [HISTORY_PAGE_SIZE] of them. */
    internal suspend fun getHistoryRequests(pageNumber: Int): List<HistoryRequest> =
        transactionDownloadApi.getHistoryRequests(pageNumber, HISTORY_PAGE_SIZE)
            .await()
            .items
            ?.mapNotNull { historyRequestBapi ->
                try {
                    // Items that fail to convert are dropped without an error, so a page can hold
                    // fewer than HISTORY_PAGE_SIZE entries even when more exist.
                    HistoryRequest(historyRequestBapi)
                } catch (error: Throwable) {
                    null
                }
            }
            ?: emptyList()

    /**
     * Any API error becomes an empty view, so callers get null rather than an exception. An
     * unmatched or null id also gives null.
     */
    suspend fun getLastDownloadDate(id: Int?): LocalDate? {
        val lastHistoryView = transactionDownloadApi.getLastDownloadHistory()
            .map { lastDownloadHistoryBapi ->
                val lastDownloadHistoryViewItemBapi = findLastDownloadItem(lastDownloadHistoryBapi, id)
                val identity = lastDownloadHistoryViewItemBapi?.identity

                // When no item matches the id, or the matching item has no identity, an empty view
                // is used, and it yields no date.
                if (identity != null) {
                    LastDownloadHistoryView(identity)
                } else {
                    LastDownloadHistoryView()
                }
            }
            .onErrorReturn { LastDownloadHistoryView() }
            .await()

        // The stored date must be an ISO date such as "2021-03-15". Any other format makes
        // LocalDate.parse throw.
        return lastHistoryView.getLastDownloadDate()
            ?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE) }
    }

    /**
     * Makes two calls in order: createHistoryRequest, then prepareDownload with the new request
     * id. A missing id at any level throws IllegalStateException before the second call.
     */
    internal suspend fun getRequestDownloadUrl(downloadHistory: DownloadHistory): String =
        transactionDownloadApi.createHistoryRequest(downloadHistory.identity)
            .await()
            .historyRequest
            ?.identification
            ?.historyRequestId
            ?.id
            ?.let { requestIdentifier ->
                getRequestDownloadUrl(requestIdentifier)
            } ?: error("Request identifier is mandatory")

    /**
     * Throws IllegalStateException when the response has no download URL.
     */
    suspend fun getRequestDownloadUrl(requestId: String): String =
        transactionDownloadApi.prepareDownload(requestId)
            .await()
            .prepareDownload
            ?.characteristics
            ?.downloadUrl
            ?: error("URL is not available")

    /**
     * Invalidates the LastDownloadHistory key and a new HistoryRequestsCachedResourceKey in one
     * call to the cache manager.
     */
    fun clearHistoryCache() {
        cacheManager.invalidate(LastDownloadHistory, HistoryRequestsCachedResourceKey())
    }

    /**
     * Returns the first item whose identity matches id either as a text id or as a numeric id.
     * With id 42, contractId.id "42" or pfmCardId 42 both match.
     */
    private fun findLastDownloadItem(response: ReadLastDownloadHistoryResponseBapi, id: Int?) =
        response.items
            ?.firstOrNull { item ->
                item.identity.matchesContractId(id) || item.identity.matchesPfmId(id)
            }

    /**
     * The text ids are compared with id.toString(), so "042" would not match 42.
     */
    private fun LastDownloadHistoryViewIdentityBapi?.matchesContractId(id: Int?) =
        this != null && id != null && (this.contractId?.id == id.toString() || this.cardId?.id == id.toString())

    private fun LastDownloadHistoryViewIdentityBapi?.matchesPfmId(id: Int?) =
        this != null && id != null && (this.pfmContractId == id || this.pfmCardId == id)

    companion object {
        const val HISTORY_PAGE_SIZE = 20
    }
}
