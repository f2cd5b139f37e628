/*
 * Defines the two states the outstanding-amounts screen can emit: one holds the card's UI model,
 * the other holds the transaction rows and whether any filter is active.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts

import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionModel
import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface CardOutstandingAmountsState : State {
    @JvmInline
    value class DisplayCard(val card: CardUiModel) : CardOutstandingAmountsState

    data class DisplayTransactions(
        val transactionModels: List<TransactionModel>,
        val isFiltersActive: Boolean,
    ) : CardOutstandingAmountsState
}
