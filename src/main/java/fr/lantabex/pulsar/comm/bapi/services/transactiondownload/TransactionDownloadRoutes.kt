/*
 * Names each transaction download endpoint; the API class passes these keys to router.resolve.
 */
package fr.lantabex.pulsar.comm.bapi.services.transactiondownload

import fr.lantabex.pulsar.comm.RouteKey

enum class TransactionDownloadRoutes : RouteKey {
    HISTORY_REQUESTS,
    HISTORY_REQUESTS_BY_ID,
    HISTORY_REQUESTS_PREPARE_DOWNLOAD,
    LAST_DOWNLOAD_HISTORY,
}
