package fr.lantabex.pulsar.accountssdk.domain.model

/** An account's RIB details: its id, label, number, owner, IBAN and BIC. */
data class RibIbanChoiceEntity(
    val id: String?,
    val label: String?,
    val number: String?,
    val ownerName: String?,
    val iban: String?,
    val bic: String?,
)
