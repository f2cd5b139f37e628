/*
 * Wraps a history request id as a cache key, so equal ids give equal keys.
 */
package fr.lantabex.pulsar.comm.bapi.services.transactiondownload

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

@JvmInline
value class HistoryRequestCachedResourceKey(val requestId: String) : CachedResourceKey
