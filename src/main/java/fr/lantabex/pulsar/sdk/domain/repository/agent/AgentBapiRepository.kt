/*
 * Looks up agents for an advisor id through AgentApi and reduces the response to the first agent's
 * email.
 */
package fr.lantabex.pulsar.sdk.domain.repository.agent

import fr.lantabex.pulsar.comm.bapi.services.agent.AgentApi
import io.reactivex.rxjava3.core.Single

public class AgentBapiRepository(private val apiFacade: AgentApi) {

    public fun getAgentEmail(advisorId: String): Single<String> =
        apiFacade.searchAgentsByProfessionalRole(advisorId)
            .map {
                // If the agent list is empty, error throws inside map and the Single fails. A
                // missing identity, communication or email gives an empty string.
                val agent = it.agents.firstOrNull() ?: error("Agent non disponible")
                agent.identity?.communication?.email.orEmpty()
            }
}
