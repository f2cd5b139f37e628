package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.comm.cache.CacheCallBack
import fr.lantabex.pulsar.comm.cache.CacheScopes
import fr.lantabex.pulsar.comm.cache.CachedResourceKey
import fr.lantabex.pulsar.comm.cache.InMemoryCacheManager
import fr.lantabex.pulsar.comm.cache.invalidateScope
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InMemoryCacheManagerTest {

    private var now = 0L
    private val cache = InMemoryCacheManager { now }
    private var calls = 0
    private val source = Single.fromCallable { ++calls }

    private enum class Key(override val expires: Long = 0, override val scope: CacheScopes = CacheScopes.SESSION) :
        CachedResourceKey {
        SESSION, GLOBAL(scope = CacheScopes.GLOBAL), EXPIRING(expires = 100)
    }

    @Test
    fun `an answer is served again until its key expires, a forced load replaces it`() {
        assertEquals(1, cache.handleCache(Key.EXPIRING, source).blockingGet())
        now = 99
        assertEquals(1, cache.handleCache(Key.EXPIRING, source).blockingGet())
        now = 100
        assertFalse(cache.contains(Key.EXPIRING))
        assertEquals(2, cache.handleCache(Key.EXPIRING, source).blockingGet())
        assertEquals(3, cache.forceLoadAndCacheResult(Key.EXPIRING, source).blockingGet())
        assertEquals(3, cache.handleCache(Key.EXPIRING, source).blockingGet())
    }

    @Test
    fun `errors are kept only when asked`() {
        val failing = Single.error<Int>(IllegalStateException("down"))
        cache.handleCache(Key.SESSION, failing).test().assertError(IllegalStateException::class.java)
        assertFalse(cache.contains(Key.SESSION))
        cache.handleCache(Key.GLOBAL, failing, cacheError = true).test().assertError(IllegalStateException::class.java)
        assertTrue(cache.contains(Key.GLOBAL))
        cache.handleCache(Key.GLOBAL, source).test().assertError(IllegalStateException::class.java)
    }

    @Test
    fun `a scope is invalidated alone and callbacks are told`() {
        val invalidated = mutableListOf<CachedResourceKey>()
        cache.registerCallback(object : CacheCallBack {
            override fun onInvalidated(key: CachedResourceKey) {
                invalidated += key
            }
        })
        cache.handleCache(Key.SESSION, source).blockingGet()
        cache.handleCache(Key.GLOBAL, source).blockingGet()
        cache.invalidateScope(CacheScopes.SESSION)
        assertEquals(listOf<CachedResourceKey>(Key.SESSION), invalidated)
        assertTrue(cache.contains(Key.GLOBAL))
        assertFalse(cache.contains(Key.SESSION))
    }

    private data class Item(val id: Int) : CachedResourceKey
    private object Items : CachedResourceKey {
        override fun getChildId(child: Any) = Item(child as Int)
    }

    @Test
    fun `a key invalidated with its children takes the keys of its answer's items along, alone it does not`() {
        fun fill() {
            cache.handleCache(Items, Single.just(listOf(1, 2))).blockingGet()
            cache.handleCache(Item(1), source).blockingGet()
        }
        fill()
        cache.invalidate(Items)
        assertTrue(cache.contains(Item(1)))
        fill()
        cache.invalidateCache { it == Items }
        assertFalse(cache.contains(Item(1)))
    }
}
