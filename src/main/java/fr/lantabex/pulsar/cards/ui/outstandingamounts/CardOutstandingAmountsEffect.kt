/*
 * One-shot navigation effects from the view model: open filter selection with the last filters, or
 * open a transaction by id.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts

import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.sdk.ui.mvi.Effect

sealed interface CardOutstandingAmountsEffect : Effect {
    @JvmInline
    value class GoToFilterSelection(val lastFiltersSelection: CardTransactionFilters) : CardOutstandingAmountsEffect
    @JvmInline
    value class GoToTransactionDetails(val transactionId: String) : CardOutstandingAmountsEffect
}
