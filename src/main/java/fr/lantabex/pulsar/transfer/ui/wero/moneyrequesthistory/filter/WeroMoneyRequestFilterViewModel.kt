package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.filter

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import java.time.LocalDate

/**
 * Keeps the filter dates as plain properties rather than in the MVI state, which stays Empty; the
 * injected clock function is read on each assignment.
 */
internal class WeroMoneyRequestFilterViewModel(
    dispatcherProvider: DispatcherProvider,
    private val today: () -> LocalDate
) : BaseViewModel<Empty, Effect>(dispatcherProvider = dispatcherProvider, initialState = Empty) {

    // Never earlier than today
    var afterDate: LocalDate = today.invoke()
        set(value) {
            // A value on or before today becomes today, so with today 10 March, 5 March stores 10
            // March and 12 March is kept.
            field = if (!today.invoke().isBefore(value)) today.invoke() else value
        }

    // Never later than today
    var beforeDate: LocalDate = today.invoke()
        set(value) {
            // A value on or after today becomes today, so with today 10 March, 15 March stores 10
            // March and 5 March is kept.
            field = if (!today.invoke().isAfter(value)) today.invoke() else value
        }
}
