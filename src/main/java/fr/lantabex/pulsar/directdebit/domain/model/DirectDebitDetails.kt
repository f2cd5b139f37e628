package fr.lantabex.pulsar.directdebit.domain.model

/**
 * A received direct debit: the mandate it was taken under and the debited account.
 */
data class DirectDebitDetails(
    val id: String,
    val mandateId: String,
    val accountId: String
)
