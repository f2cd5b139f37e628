/*
 * Defines the cache contract: caching a Single provider's result under a key, forcing a reload,
 * checking whether a key is present, invalidating by key or predicate, and notifying registered
 * invalidation callbacks.
 */
package fr.lantabex.pulsar.comm.cache

import io.reactivex.rxjava3.core.Single

interface CacheManager {
    fun handleCache(
        resourceId: CachedResourceKey,
        provider: Single<*>,
        cacheError: Boolean = false
    ): Single<*>
    fun forceLoadAndCacheResult(
        resourceId: CachedResourceKey,
        provider: Single<*>,
        cacheError: Boolean = false
    ): Single<*>
    fun contains(key: CachedResourceKey): Boolean
    fun invalidate(vararg resourceIds: CachedResourceKey)
    /**
     * The predicate picks the keys to drop. invalidateScope passes a scope equality test here.
     */
    fun invalidateCache(
        invalidateChildren: Boolean = true,
        predicate: (CachedResourceKey) -> Boolean
    )

    fun registerCallback(callback: CacheCallBack)
    fun unregisterCallback(callback: CacheCallBack)
}
