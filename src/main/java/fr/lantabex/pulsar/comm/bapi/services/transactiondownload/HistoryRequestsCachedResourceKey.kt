/*
 * Cache key for one page of history requests; two keys are equal only when page number and size
 * both match.
 */
package fr.lantabex.pulsar.comm.bapi.services.transactiondownload

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

data class HistoryRequestsCachedResourceKey(val pageNumber: Int = 0, val pageSize: Int = 20) : CachedResourceKey
