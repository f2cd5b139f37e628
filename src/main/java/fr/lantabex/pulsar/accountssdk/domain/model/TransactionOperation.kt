package fr.lantabex.pulsar.accountssdk.domain.model

/** A direct debit's operation: the reference the creditor gave it. */
data class TransactionOperation(
    val externTransactionRef: String?,
    val creditorName: String? = null,
    val creditorIdentifier: String? = null,
    val mandateId: String? = null,
    val schemeName: String? = null,
    val creditorId: String? = null,
)
