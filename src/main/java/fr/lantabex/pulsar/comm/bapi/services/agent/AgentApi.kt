/*
 * Searches agents by professional role for one advisor. The route key is resolved to its path, and
 * the data source reads the answer as AgentsBapi with advisorId as its one query pair. The result
 * then goes to andCache with an AgentsResourceKey; because that key is a data class, two searches
 * for advisor "A1" build equal keys, while a search for "A2" builds a different one.
 */
package fr.lantabex.pulsar.comm.bapi.services.agent

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.agent.AgentsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.cache.CachedResourceKey
import io.reactivex.rxjava3.core.Single

/**
 * Route keys of the agent service.
 */
enum class AgentRoutes : RouteKey {
    SEARCH_BY_PROFESSIONAL_ROLE
}

/**
 * Maps each route key to its path.
 */
val routes = mapOf(AgentRoutes.SEARCH_BY_PROFESSIONAL_ROLE to "agent/v1/agents/search/byProfessionalRole")

/** The agents found for one advisor. */
data class AgentsResourceKey(val advisorId: String) : CachedResourceKey

/** Searches the bank's agents. */
class AgentApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /** The agents holding the professional role of the advisor [advisorId]. */
    fun searchAgentsByProfessionalRole(advisorId: String): Single<AgentsBapi> =
        dataSource.getResource(
            router.resolve(AgentRoutes.SEARCH_BY_PROFESSIONAL_ROLE),
            object : TypeReference<AgentsBapi>() {},
            listOf("advisorId" to advisorId)
        ).andCache(AgentsResourceKey(advisorId))
}
