package fr.lantabex.pulsar.comm.ria.services

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.ria.RIADataSource
import fr.lantabex.pulsar.comm.ria.model.profile.InterstitialDto
import fr.lantabex.pulsar.comm.ria.routes.ProfileRiaRoutes
import fr.lantabex.pulsar.comm.RestResource
import io.reactivex.rxjava3.core.Single

/**
 * API facade of the profile's static RIA files.
 */
class ProfileRiaApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: RIADataSource
) : ApiFacade<RestResource>(cacheManager, router, dataSource) {

    /** The help interstitial (title, message), read each time. */
    fun getInterstitial(): Single<InterstitialDto> =
        getResource<InterstitialDto>(ProfileRiaRoutes.PROFILE_INTERSTITIAL_JSON)
}
