package fr.lantabex.pulsar.accountssdk.domain.model

/** The debtor of a direct debit. */
data class TransactionDebtor(val label: String?, val iban: String?, val bic: String? = null)
