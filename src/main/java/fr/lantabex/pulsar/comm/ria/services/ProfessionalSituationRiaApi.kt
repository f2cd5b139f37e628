/*
 * Exposes one call that yields a CspDecisionMakingRia through the ApiFacade built from the
 * injected cache manager, route resolver and RIA data source. The request is built from a route
 * and then given a cache key, so callers only subscribe to the returned Single.
 */
package fr.lantabex.pulsar.comm.ria.services

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RestResource
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.ria.RIADataSource
import fr.lantabex.pulsar.comm.ria.model.csp.CspDecisionMakingRia
import fr.lantabex.pulsar.comm.ria.routes.csp.ProfessionalSituationResourceKey
import fr.lantabex.pulsar.comm.ria.routes.csp.ProfessionalSituationRiaRoutes
import io.reactivex.rxjava3.core.Single

/**
 * This class represents an API facade to retrieve [CspDecisionMakingRia] resources.
 */
class ProfessionalSituationRiaApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: RIADataSource
) : ApiFacade<RestResource>(cacheManager, router, dataSource) {

    fun getProfessionalSituation(): Single<CspDecisionMakingRia> {
        // The type argument sets the Single's element type, and andCache then ties the result to
        // ProfessionalSituationResourceKey.CSP.
        return getResource<CspDecisionMakingRia>(ProfessionalSituationRiaRoutes.CSP)
            .andCache(ProfessionalSituationResourceKey.CSP)
    }

}
