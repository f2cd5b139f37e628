package fr.lantabex.pulsar.contact.domain.model.advisor

import fr.lantabex.pulsar.contact.domain.model.PhoneNumberCommunication

/**
 * The user's advisor. The defaults make the empty advisor that stands for a failed fetch.
 */
data class Advisor(
    val id: String? = null,
    val entityCode: String? = null,
    val civility: String = "",
    val useName: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val label: String = "",
    val communication: PhoneNumberCommunication? = null,
    val email: String = ""
)
