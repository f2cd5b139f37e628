/*
 * Reads one LEP saving contract from a single route and caches the answer under a key built from
 * the contract id alone. The optional bank code goes out as a query pair. The key leaves the bank
 * code out, so two calls for one lepId with different bank codes share the key
 * LepResourceKey(lepId).
 */
package fr.lantabex.pulsar.comm.bapi.services.savingaccountcontract

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.savingaccountcontract.LepBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.cache.CachedResourceKey
import io.reactivex.rxjava3.core.Single

enum class SavingAccountContractRoutes : RouteKey {
    LEP
}

/**
 * The single %s slot takes the LEP id.
 */
val routes = mapOf(SavingAccountContractRoutes.LEP to "savingAccountContract/v1/leps/%s")

/** One LEP contract. */
data class LepResourceKey(val lepId: String) : CachedResourceKey

/** Reads saving account contracts. */
class SavingAccountContractApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /** The LEP contract [lepId], of the bank [bankCode] when given. */
    fun getLep(bankCode: String?, lepId: String): Single<LepBapi> =
        dataSource.getResource(
            router.resolve(SavingAccountContractRoutes.LEP, lepId),
            object : TypeReference<LepBapi>() {},
            listOf(bankCode?.let { "bankCode" to it })
        ).andCache(LepResourceKey(lepId))
}
