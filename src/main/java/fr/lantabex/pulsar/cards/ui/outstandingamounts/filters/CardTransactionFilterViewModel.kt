/*
 * Holds an editable copy of the card transaction filters, starting from the last applied ones, and
 * replaces it with a new copy on each user edit. Amount edits parse the text and then send a
 * range-validity effect, while date and period edits update the state without sending anything.
 * applyFilters sends the current filters to close the selection. resetFilters sends default
 * filters instead and leaves currentFilters unchanged.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.filters

import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import java.time.LocalDate

internal class CardTransactionFilterViewModel(
    dispatcherProvider: DispatcherProvider,
    lastFilters: CardTransactionFilters
) : BaseViewModel<Empty, CardTransactionFilterEffect>(dispatcherProvider, Empty) {

    var currentFilters: CardTransactionFilters = lastFilters
        private set

    /**
     * An error needs both bounds to be set: a minimum of 50.0 with a maximum of 20.0 gives true,
     * but a minimum of 50.0 with no maximum gives false.
     */
    private fun checkAmountInput() = execute {
        sendEffect(
            CardTransactionFilterEffect.OnAmountChecked(
                isInError = currentFilters.minimumAmount != null &&
                        currentFilters.maximumAmount != null &&
                        currentFilters.minimumAmount.orZero() > currentFilters.maximumAmount.orZero()
            )
        )
    }

    fun applyFilters() = execute {
        sendEffect(
            CardTransactionFilterEffect.OnCloseFiltersSelection(
                currentFilters
            )
        )
    }

    fun updateEndDate(date: LocalDate) {
        currentFilters = currentFilters.copy(
            endDate = date
        )
    }

    /**
     * Input containing a space is ignored. A comma is read as a decimal point, so "12,5" becomes
     * 12.5, and text that does not parse, such as "abc", clears the bound to null.
     */
    fun updateMaximumAmount(amount: String) = if (!amount.contains(" ")) {
        currentFilters = currentFilters.copy(
            maximumAmount = amount.replace(",", ".").toDoubleOrNull()
        )
        checkAmountInput()
    } else Unit

    fun updateMinimumAmount(amount: String) = if (!amount.contains(" ")) {
        currentFilters = currentFilters.copy(
            minimumAmount = amount.replace(",", ".").toDoubleOrNull()
        )
        checkAmountInput()
    } else Unit

    fun updatePeriod(selectedPeriod: IncurPeriod) {
        currentFilters = currentFilters.copy(
            period = selectedPeriod
        )
    }

    fun updateStartDate(date: LocalDate) {
        currentFilters = currentFilters.copy(
            startDate = date
        )
    }

    fun resetFilters() = execute {
        sendEffect(
            CardTransactionFilterEffect.OnCloseFiltersSelection(
                CardTransactionFilters()
            )
        )
    }
}
