package fr.lantabex.pulsar.comm.bapi.services.agent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.agent.AgentBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single

enum class AgentRoutes : RouteKey {
    AGENTS_BY_PROFESSIONAL_ROLE
}

val routes = mapOf(AgentRoutes.AGENTS_BY_PROFESSIONAL_ROLE to "agent/v1/professionalRoles/%s/agents")

/** The agents found for a search. */
data class AgentsBapi @JsonCreator constructor(
    @JsonProperty("agents") val agents: List<AgentBapi> = emptyList()
)

/** The agents (advisors) holding a person's professional role. */
class AgentApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun searchAgentsByProfessionalRole(advisorId: String): Single<AgentsBapi> =
        dataSource.getResource(router.resolve(AgentRoutes.AGENTS_BY_PROFESSIONAL_ROLE, advisorId), object : TypeReference<AgentsBapi>() {})
}
