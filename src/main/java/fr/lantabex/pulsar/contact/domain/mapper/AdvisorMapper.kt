/*
 * Converts an AgentBapi from the agent API model into the domain Advisor by copying its
 * identification, identity and contact fields.
 */
package fr.lantabex.pulsar.contact.domain.mapper

import fr.lantabex.pulsar.comm.bapi.model.agent.AgentBapi
import fr.lantabex.pulsar.contact.domain.model.PhoneNumberCommunication
import fr.lantabex.pulsar.contact.domain.model.advisor.Advisor

class AdvisorMapper {

    fun toAdvisor(agentBapi: AgentBapi): Advisor {
        // Id and entity code stay null when the identification chain is missing, unlike the text
        // fields below, which orEmpty turns into empty strings.
        val id = agentBapi.identification?.agentId?.id
        val entityCode = agentBapi.identification?.agentId?.entityCode
        val civility = agentBapi.identity?.civility.orEmpty()
        val useName = agentBapi.identity?.useName.orEmpty()
        val firstName = agentBapi.identity?.firstName.orEmpty()
        val lastName = agentBapi.identity?.familyName.orEmpty()
        val label = agentBapi.identity?.label.orEmpty()
        // Only the phone number comes from the agent; call pricing and phone number code are left
        // null for this source.
        val communication = PhoneNumberCommunication(
            phoneNumber = agentBapi.identity?.communication?.phoneNumber.orEmpty(),
            callPricing = null,
            phoneNumberCode = null
        )
        val email = agentBapi.identity?.communication?.email.orEmpty()
        return Advisor(
            id = id,
            entityCode = entityCode,
            civility = civility,
            useName = useName,
            firstName = firstName,
            lastName = lastName,
            label = label,
            communication = communication,
            email = email
        )
    }
}
