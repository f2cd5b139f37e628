package fr.lantabex.pulsar.comm.bapi.model.agent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** The bank's agents found by a search. */
data class AgentsBapi @JsonCreator constructor(
    @JsonProperty("agents") val agents: List<AgentBapi> = emptyList()
) : HalResource()
