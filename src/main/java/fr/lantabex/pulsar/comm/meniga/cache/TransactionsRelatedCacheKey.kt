package fr.lantabex.pulsar.comm.meniga.cache

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

/** Keys of answers that hold transactions, invalidated together when transactions change. */
interface TransactionsRelatedCacheKey : CachedResourceKey
