/*
 * Exposes the optional debtor and creditor of a transaction.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

interface CreditorDebtorDetails {

    val debtor: TransactionDebtor?
    val creditor: TransactionCreditor?
}
