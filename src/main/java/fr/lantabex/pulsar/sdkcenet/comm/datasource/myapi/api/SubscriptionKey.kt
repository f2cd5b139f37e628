package fr.lantabex.pulsar.sdkcenet.comm.datasource.myapi.api

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

/**
 * Sealed CachedResourceKey family, closed to implementors outside this package and module.
 */
sealed interface SubscriptionKey : CachedResourceKey
