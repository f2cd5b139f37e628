/*
 * Maps each route key to its path. The by-id path and the prepare-download path each hold a %s
 * slot where a history request id is filled in.
 */
package fr.lantabex.pulsar.comm.bapi.services.transactiondownload

val routes = mapOf(
    TransactionDownloadRoutes.HISTORY_REQUESTS to "/transactionDownload/v1/historyRequests",
    TransactionDownloadRoutes.HISTORY_REQUESTS_BY_ID to "/transactionDownload/v1/historyRequests/%s",
    TransactionDownloadRoutes.HISTORY_REQUESTS_PREPARE_DOWNLOAD to "/transactionDownload/v1/historyRequests/%s/prepareDownload",
    TransactionDownloadRoutes.LAST_DOWNLOAD_HISTORY to "/transactionDownload/v1/lastDownloadHistoryViews",
)
