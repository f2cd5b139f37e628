/*
 * Holds the filter selection for the filter screen and turns user actions into close effects.
 * Selecting a debit type mutates a private copy of the incoming filters, so the caller's object is
 * not changed. Applying sends that copy. Resetting sends a newly constructed CardListFilters and
 * ignores any selection.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.filter

import fr.lantabex.pulsar.cards.domain.model.card.CardDebitType
import fr.lantabex.pulsar.cards.domain.model.card.CardListFilters
import fr.lantabex.pulsar.cards.ui.manage.list.filter.CardManageListFilterEffect.OnCloseFiltersSelection
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty

internal class CardManageListFilterViewModel(
        dispatcherProvider: DispatcherProvider,
        lastFilters: CardListFilters
) : BaseViewModel<Empty, CardManageListFilterEffect>(dispatcherProvider, Empty) {

    private val initialFilters: CardListFilters = lastFilters
    /**
     * Starts as a copy of the filters the caller passed in.
     */
    private var currentFilters: CardListFilters = CardListFilters(lastFilters.debitType)

    fun applyFilters() {
        execute { sendEffect(OnCloseFiltersSelection(currentFilters)) }
    }

    /**
     * Repeated calls overwrite each other, so only the last selection reaches applyFilters.
     */
    fun selectDebitType(selectedDebitType: CardDebitType) = with(currentFilters) {
        debitType = selectedDebitType
    }

    fun resetFilters() {
        execute { sendEffect(OnCloseFiltersSelection(CardListFilters())) }
    }
}
