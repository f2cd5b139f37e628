/*
 * Marker annotation that scopes implicit receivers in the transaction details builder DSL.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

@DslMarker
annotation class TransactionDetailsDsl
