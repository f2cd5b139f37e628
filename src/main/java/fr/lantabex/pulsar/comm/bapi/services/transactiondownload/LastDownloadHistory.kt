/*
 * One shared cache key for the last download history, the same instance on every lookup.
 */
package fr.lantabex.pulsar.comm.bapi.services.transactiondownload

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

data object LastDownloadHistory : CachedResourceKey
