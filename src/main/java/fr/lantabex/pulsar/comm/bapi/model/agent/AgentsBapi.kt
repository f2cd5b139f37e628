package fr.lantabex.pulsar.comm.bapi.model.agent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** The bank's agents found by a search. */
data class AgentsBapi @JsonCreator constructor(
    @JsonProperty("agents") val agents: List<AgentBapi> = emptyList()
) : HalResource()

data class AgentBapi @JsonCreator constructor(
    @JsonProperty("identity") val identity: AgentIdentityBapi? = null
)

data class AgentIdentityBapi @JsonCreator constructor(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("communication") val communication: AgentCommunicationBapi? = null
)

data class AgentCommunicationBapi @JsonCreator constructor(
    @JsonProperty("email") val email: String? = null
)
