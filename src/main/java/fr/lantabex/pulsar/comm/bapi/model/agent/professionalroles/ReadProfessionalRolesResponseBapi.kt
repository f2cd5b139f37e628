package fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.agent.AgentIdentityBapi

/** The professional role an agent holds (its desk): the role's own identity and phone line. */
data class ReadProfessionalRolesResponseBapi @JsonCreator constructor(
    @JsonProperty("professionalRole") val professionalRole: ProfessionalRoleBapi
)

data class ProfessionalRoleBapi @JsonCreator constructor(
    @JsonProperty("identity") val identity: AgentIdentityBapi? = null
)
