package fr.lantabex.pulsar.accountssdk.domain.model

/** The creditor of a direct debit: its name, country type and SEPA creditor identifier. */
data class TransactionCreditor(
    val label: String?,
    val countryType: String?,
    val identifier: String?,
    val iban: String? = null,
    val bic: String? = null,
)
