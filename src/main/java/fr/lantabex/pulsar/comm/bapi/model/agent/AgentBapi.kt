/*
 * Maps the agent search JSON. An agent nests its identification, which nests an agent id, and its
 * identity, which nests its communication details. Every field is nullable, so each level must be
 * null-checked on the way down, as in identification?.agentId?.id.
 */
package fr.lantabex.pulsar.comm.bapi.model.agent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.CoreId

/** A bank agent (an advisor): its identifiers and its identity. */
data class AgentBapi @JsonCreator constructor(
    @JsonProperty("identification") val identification: AgentIdentificationBapi? = null,
    @JsonProperty("identity") val identity: AgentIdentityBapi? = null
)

data class AgentIdentificationBapi @JsonCreator constructor(
    @JsonProperty("agentId") val agentId: AgentIdBapi? = null
)

/**
 * Fills CoreId's entityCode and id from the agent's JSON.
 */
data class AgentIdBapi @JsonCreator constructor(
    @JsonProperty("entityCode") override val entityCode: String? = null,
    @JsonProperty("id") override val id: String? = null
) : CoreId

/**
 * The name is kept as separate parts beside a ready-made label.
 */
data class AgentIdentityBapi @JsonCreator constructor(
    @JsonProperty("civility") val civility: String? = null,
    @JsonProperty("useName") val useName: String? = null,
    @JsonProperty("firstName") val firstName: String? = null,
    @JsonProperty("familyName") val familyName: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("communication") val communication: AgentCommunicationBapi? = null
)

/**
 * The phone number and e-mail stay raw strings.
 */
data class AgentCommunicationBapi @JsonCreator constructor(
    @JsonProperty("phoneNumber") val phoneNumber: String? = null,
    @JsonProperty("email") val email: String? = null
)
