/*
 * Reads and requests the PFM synchronization through the BAPI data source, and resolves
 * FeatureRoutes keys via the router. The read call logs a debug line. It then passes through the
 * inherited andCache under an AccountsCollectionKey entry, with forceLoad as forceRefresh. The
 * request call posts a fixed default body and is not cached.
 */
package fr.lantabex.pulsar.comm.bapi.services.feature

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationBapi
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationRequestResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.meniga.cache.AccountsCollectionKey
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class FeatureApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: BAPIDataSource
) : ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun getSynchronization(forceLoad: Boolean) =
        dataSource.getResource(
            router.resolve(FeatureRoutes.PFM_SYNCHRONIZATION),
            object : TypeReference<PfmSynchronizationResponseBapi>() {},
            emptyList(),
            emptyList()
        ).also {
            // also runs when the Single is built, not when it is subscribed, so this line is
            // logged once per call to getSynchronization, before andCache is applied.
            Timber.d(
                "Get resource for uri ${FeatureRoutes.PFM_SYNCHRONIZATION} with params ${emptyList<Any>()}. " +
                    "Return type is ${object : TypeReference<PfmSynchronizationResponseBapi>() {}.type}"
            )
        }.andCache(
            key = AccountsCollectionKey.PFM_SYNCHRONIZATION,
            forceRefresh = forceLoad
        )

    /**
     * A fresh default PfmSynchronizationBapi is wrapped in the request on every call, so the
     * caller supplies nothing and the reply is decoded without caching.
     */
    fun requestSynchronization(): Single<PfmSynchronizationRequestResponseBapi> =
        dataSource.postResource(
            path = router.resolve(FeatureRoutes.PFM_SYNCHRONIZATION_REQUEST),
            body = PfmSynchronizationRequestBapi(request = PfmSynchronizationBapi()),
            typeReference = object : TypeReference<PfmSynchronizationRequestResponseBapi>() {}
        )
}
