/*
 * Fetches the SecurPass generic operations as a string-keyed map and caches the result under the
 * singleton SecurPassRiaKey. It works through the ApiFacade built from the injected cache manager,
 * router and RIA data source.
 */
package fr.lantabex.pulsar.comm.ria.services

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RestResource
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.ria.RIADataSource
import fr.lantabex.pulsar.comm.ria.routes.SecurPassRiaRoutes
import io.reactivex.rxjava3.core.Single

/**
 * This class represents an API facade to retrieve [SecurPassGenericOperationBapiHashMap] resources.
 */
class SecurPassRiaApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: RIADataSource
) : ApiFacade<RestResource>(cacheManager, router, dataSource) {

    fun getGenericOperations(): Single<SecurPassGenericOperationBapiHashMap> {
        // Reads the JSON route. The map type implements RestResource, which matches the facade's
        // type parameter.
        return getResource<SecurPassGenericOperationBapiHashMap>(
            SecurPassRiaRoutes.SECURPASS_GENERIC_OPERATIONS_JSON)
            .andCache(SecurPassRiaKey)
    }

}
