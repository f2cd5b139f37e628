package fr.lantabex.pulsar.contact.domain.model.person

/**
 * The agency and the advisor in charge of the user.
 */
data class Person(
    val agencyIdentification: ContactIdentification? = null,
    val advisorIdentification: ContactIdentification? = null
)

data class ContactIdentification(
    val coreId: String,
    val label: String? = null,
    val fullName: String? = null
)
