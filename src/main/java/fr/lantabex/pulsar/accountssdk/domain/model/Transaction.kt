package fr.lantabex.pulsar.accountssdk.domain.model

/** A transaction of the augmented (personal finance) history: its label and its kind. */
data class Transaction(
    val label: String?,
    val type: TransactionType,
)
