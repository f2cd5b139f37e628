/*
 * An organization realm, held as an identifier and a name.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.comm.meniga.model.organization.OrganizationMenigaRealm

data class OrganizationRealm(
        val identifier: String,
        val name: String
) {
    /**
     * Maps a realm DTO, turning a null identifier or description into an empty string.
     */
    constructor(dto: OrganizationMenigaRealm) : this(dto.identifier.orEmpty(), dto.description.orEmpty())
}
