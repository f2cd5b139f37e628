/*
 * Defines the one-shot effects sent by the transaction filter view model: an amount-range validity
 * result, and the filters to close the selection with.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.filters

import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.sdk.ui.mvi.Effect

internal sealed interface CardTransactionFilterEffect : Effect {

    /**
     * The shown view model sets isInError only when both bounds are set and the minimum exceeds
     * the maximum.
     */
    @JvmInline
    value class OnAmountChecked(
        val isInError: Boolean
    ) : CardTransactionFilterEffect

    @JvmInline
    value class OnCloseFiltersSelection(
        val filters: CardTransactionFilters
    ) : CardTransactionFilterEffect
}
