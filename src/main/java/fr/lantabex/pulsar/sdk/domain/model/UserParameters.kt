/*
 * Holds the connected user's identity, bank, client kind, synthesis type, coach flag and
 * habilitations, with a default for every field. It also derives a display name and whether the
 * user is a company client.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.sdk.configuration.Habilitations
import fr.lantabex.pulsar.sdk.configuration.habilitations.HabilitationsContext

/**
 * The connected user, as the configuration knows them.
 */
data class UserParameters(
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val bankCode: String = "",
    val physicalPersonId: String = "",
    val secondaryIdentifier: String? = null,
    val labelCompanyName: String = "",
    val isPrivate: Boolean = true,
    val isIndividualEnterprise: Boolean = false,
    val synthesisType: SynthesisType = SynthesisType.CLASSIC,
    val isCoachAvailable: Boolean = false,
    val habilitations: Habilitations = HabilitationsContext(),
) {
    /**
     * Joins the non-empty parts with one space. For example, "Anne" and "Roy" give "Anne ROY", an
     * empty first name gives "ROY", and both empty give "".
     */
    val fullNameWithLastNameUppercase: String
        get() = listOf(firstName, lastName.uppercase()).filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * Depends only on isPrivate; isIndividualEnterprise plays no part here.
     */
    fun isCompanyClient(): Boolean = !isPrivate
}
