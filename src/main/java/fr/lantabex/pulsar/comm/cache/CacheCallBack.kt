package fr.lantabex.pulsar.comm.cache

/**
 * Callback interface executed every time the data is invalidated.
 *
 */
interface CacheCallBack {
    /**
     * To run every time, when data is removed from the cache
     *
     */
    fun onInvalidated(key: CachedResourceKey)
}
