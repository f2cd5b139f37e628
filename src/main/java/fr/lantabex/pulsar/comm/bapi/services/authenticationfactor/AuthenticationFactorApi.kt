/*
 * Reads the user's SecurPass status from the authentication factor service. checkStatus fetches
 * the route's answer as SecurPassCheckStatusBapi and hands it to andCache, while forgetStatus
 * calls invalidateCache. Both use CHECK_STATUS of AuthenticationFactorResourceKey, so that key
 * must stay the same in the two methods.
 */
package fr.lantabex.pulsar.comm.bapi.services.authenticationfactor

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single

/** The user's SecurPass enrolment as the authentication factor service checks it. */
class SecurPassCheckStatusBapi @JsonCreator constructor(
    @JsonProperty("securPassStatus") val securPassStatus: ShortTypologyBapi? = null,
    @JsonProperty("activationDate") val activationDate: String? = null
) : HalResource()

/** The authentication factor (SecurPass) service; the checked status is cached until [forgetStatus]. */
class AuthenticationFactorApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /**
     * The status and the activation date may both be null; the date stays a raw string.
     */
    fun checkStatus(): Single<SecurPassCheckStatusBapi> =
        getResource<SecurPassCheckStatusBapi>(AuthenticationFactorRoutes.CHECK_STATUS)
            .andCache(AuthenticationFactorResourceKey.CHECK_STATUS)

    /**
     * Returns whatever invalidateCache returns.
     */
    fun forgetStatus() = invalidateCache(AuthenticationFactorResourceKey.CHECK_STATUS)
}
