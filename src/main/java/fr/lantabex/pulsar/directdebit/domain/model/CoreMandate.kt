package fr.lantabex.pulsar.directdebit.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A core (SEPA) mandate: who may debit the account, under which reference, since when;
 * [professional] when the creditor debits a professional account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CoreMandate(
    val creditorLabel: String = "",
    val creditorIdentifier: String = "",
    val uniqueMandateReference: String = "",
    val signatureDate: String = "",
    val professional: Boolean = false
)
