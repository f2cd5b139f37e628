/*
 * Reads the connected user from the user route, passing the literal currentUser where a user id
 * would go. The answer is cached under CurrentUserResourceKey, which carries no user id, so every
 * caller of getCurrentUser uses the same key.
 */
package fr.lantabex.pulsar.comm.bapi.services.user

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.user.UserBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.cache.CachedResourceKey
import io.reactivex.rxjava3.core.Single

enum class UserRoutes : RouteKey {
    USER
}

/**
 * In getCurrentUser the %s slot is filled with currentUser, giving user/v1/users/currentUser.
 */
val routes = mapOf(UserRoutes.USER to "user/v1/users/%s")

/**
 * As a data object it has one instance, so each call builds the same key.
 */
data object CurrentUserResourceKey : CachedResourceKey

/** The connected user's subscription, read once per session through the cache. */
class UserApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun getCurrentUser(): Single<UserBapi> =
        dataSource.getResource(router.resolve(UserRoutes.USER, "currentUser"), object : TypeReference<UserBapi>() {}, emptyList(), emptyList())
            .andCache(CurrentUserResourceKey)
}
