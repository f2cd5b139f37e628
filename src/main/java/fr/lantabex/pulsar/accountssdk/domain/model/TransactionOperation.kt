package fr.lantabex.pulsar.accountssdk.domain.model

/** A direct debit's operation: the reference the creditor gave it. */
data class TransactionOperation(val externTransactionRef: String?)
