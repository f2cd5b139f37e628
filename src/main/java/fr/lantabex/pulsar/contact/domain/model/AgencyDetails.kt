package fr.lantabex.pulsar.contact.domain.model

import fr.lantabex.pulsar.contact.domain.model.advisor.Advisor
import fr.lantabex.pulsar.contact.domain.model.agency.Agency

/**
 * The user's agency and advisor, either of which may be missing.
 */
data class AgencyDetails(
    val agency: Agency? = null,
    val advisor: Advisor? = null
) {
    /** The agency's phone line, empty without an agency. */
    val phoneNumber: String get() = agency?.phoneNumber.orEmpty()
}
