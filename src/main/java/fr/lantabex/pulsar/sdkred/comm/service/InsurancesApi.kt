package fr.lantabex.pulsar.sdkred.comm.service

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdkred.comm.datasource.model.insurances.DeaUrlResult
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource
import fr.lantabex.pulsar.sdkred.comm.routes.InsurancesRoutes
import fr.lantabex.pulsar.sdkred.comm.wsbad.WsBadDataSource
import io.reactivex.rxjava3.core.Single

/**
 * The insurance services of the WsBad server.
 */
class InsurancesApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: WsBadDataSource
) : ApiFacade<WsBadResource>(cacheManager, router, dataSource) {

    /** The management (DEA) page address of the contract [contractId] of type [contractType]. */
    fun getDeaUrl(contractId: String, contractType: String): Single<DeaUrlResult> =
        dataSource.getResource(
            router.resolve(InsurancesRoutes.GET_DEA_URL, contractId),
            object : TypeReference<DeaUrlResult>() {},
            listOf("contractType" to contractType)
        )
}
