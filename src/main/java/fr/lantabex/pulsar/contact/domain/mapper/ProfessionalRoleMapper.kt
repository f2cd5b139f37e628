/*
 * Reads the phone number from a professional-roles response and returns null when identity or
 * communication is absent.
 */
package fr.lantabex.pulsar.contact.domain.mapper

import fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles.ReadProfessionalRolesResponseBapi

class ProfessionalRoleMapper {
    fun extractPhoneNumber(professionnalRoleBapi: ReadProfessionalRolesResponseBapi): String? {
        return professionnalRoleBapi.professionalRole.identity?.communication?.phoneNumber
    }
}
