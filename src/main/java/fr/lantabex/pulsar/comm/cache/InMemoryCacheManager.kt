package fr.lantabex.pulsar.comm.cache

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps each answer in memory under its key until it is invalidated or its key's expiry time has
 * passed. Calls made at the same time for one key share one call; a failed call is forgotten
 * unless errors are to be cached.
 */
class InMemoryCacheManager(
    private val clock: () -> Long = System::currentTimeMillis
) : CacheManager {

    private class Entry(val single: Single<*>, val createdAt: Long) {
        @Volatile
        var value: Any? = null
    }

    private val entries = ConcurrentHashMap<CachedResourceKey, Entry>()
    private val callbacks = CopyOnWriteArraySet<CacheCallBack>()

    override fun handleCache(resourceId: CachedResourceKey, provider: Single<*>, cacheError: Boolean): Single<*> =
        Single.defer {
            entries.compute(resourceId) { _, old ->
                old?.takeIf { it.isValid(resourceId) } ?: newEntry(resourceId, provider, cacheError)
            }!!.single
        }

    override fun forceLoadAndCacheResult(resourceId: CachedResourceKey, provider: Single<*>, cacheError: Boolean): Single<*> =
        Single.defer { load(resourceId, provider, cacheError) }

    private fun load(key: CachedResourceKey, provider: Single<*>, cacheError: Boolean): Single<*> {
        val entry = newEntry(key, provider, cacheError)
        entries[key] = entry
        return entry.single
    }

    private fun newEntry(key: CachedResourceKey, provider: Single<*>, cacheError: Boolean): Entry {
        lateinit var entry: Entry
        val shared = provider
            .doOnSuccess { entry.value = it }
            .doOnError { if (!cacheError) entries.remove(key, entry) }
            .cache()
        entry = Entry(shared, clock())
        return entry
    }

    private fun Entry.isValid(key: CachedResourceKey): Boolean =
        !key.isExpiring || clock() - createdAt < key.expires

    override fun contains(key: CachedResourceKey): Boolean =
        entries[key]?.isValid(key) == true

    override fun invalidate(vararg resourceIds: CachedResourceKey) {
        resourceIds.forEach { remove(it, invalidateChildren = false) }
    }

    override fun invalidateCache(invalidateChildren: Boolean, predicate: (CachedResourceKey) -> Boolean) {
        entries.keys.filter(predicate).forEach { remove(it, invalidateChildren) }
    }

    /** Children are the keys the removed key gives to the items of its cached answer. */
    private fun remove(key: CachedResourceKey, invalidateChildren: Boolean) {
        val entry = entries.remove(key) ?: return
        callbacks.forEach { it.onInvalidated(key) }
        if (invalidateChildren) {
            val items = entry.value as? Iterable<*> ?: listOfNotNull(entry.value)
            items.mapNotNull { it?.let(key::getChildId) }.forEach { remove(it, true) }
        }
    }

    override fun registerCallback(callback: CacheCallBack) {
        callbacks.add(callback)
    }

    override fun unregisterCallback(callback: CacheCallBack) {
        callbacks.remove(callback)
    }
}
