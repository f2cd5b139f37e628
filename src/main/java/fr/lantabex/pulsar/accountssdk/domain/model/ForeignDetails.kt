/*
 * Exposes the optional foreign-transaction data of a transaction.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

interface ForeignDetails {

    val foreignTransaction: TransactionForeign?
}
