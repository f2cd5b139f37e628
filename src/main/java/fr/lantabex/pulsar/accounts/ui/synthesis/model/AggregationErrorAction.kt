/*
 * Enumerates the choices when handling an aggregation error: close, transactions, or more
 * information.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.model

enum class AggregationErrorAction {
    CLOSE_DIALOG,
    GO_TO_TRANSACTIONS,
    GO_TO_MORE_INFORMATION
}
