/*
 * Models the states of the transaction details view: Loading with no content, Error holding the
 * Throwable, and Data with colour, header, optional category and rows; being sealed, consumers
 * must handle all three.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.ColorFactory

sealed interface TransactionDetailsState : State {
    data object Loading : TransactionDetailsState

    data class Error(val throwable: Throwable) : TransactionDetailsState

    data class Data(
        val mainColor: ColorFactory,
        val header: TransactionDetailsHeader,
        val category: TransactionCategory?,
        val items: List<TransactionDetailsRow>,
        val isRecategorizationFeatureEnabled: Boolean
    ) : TransactionDetailsState
}
