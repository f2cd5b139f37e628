package fr.lantabex.pulsar.comm

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.cache.CachedResourceKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Base of the REST service facades: routes are resolved by [router], calls made on [dataSource]
 * and answers kept by the [cacheManager] under their keys.
 */
abstract class ApiFacade<R : RestResource>(
    private val cacheManager: CacheManager,
    val router: RouteResolver,
    val dataSource: AbstractRestDataSource<*>
) {

    /** Serves the answer cached under [key], or subscribes to this Single and caches its answer. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> Single<T>.andCache(key: CachedResourceKey, forceRefresh: Boolean = false): Single<T> =
        (if (forceRefresh) cacheManager.forceLoadAndCacheResult(key, this)
        else cacheManager.handleCache(key, this)) as Single<T>

    fun invalidateCache(key: CachedResourceKey) = cacheManager.invalidate(key)

    inline fun <reified T : Any> getResource(route: RouteKey, vararg args: Any?): Single<T> =
        dataSource.getResource(router.resolve(route, *args), object : TypeReference<T>() {})

    fun deleteResource(route: RouteKey, vararg args: Any?): Completable =
        dataSource.deleteResource(router.resolve(route, *args))

    fun postResourceWithoutResult(data: Any, route: RouteKey, vararg args: Any?): Completable =
        dataSource.postResourceWithoutResult(router.resolve(route, *args), data)
}
