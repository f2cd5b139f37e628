/*
 * Screen states for the money request list: a loading marker before any data, then the rows to
 * display.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.fragment

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow

interface WeroMoneyRequestsState : State {
    object Loading : WeroMoneyRequestsState

    @JvmInline
    value class Content(val models: List<WeroMoneyRequestRow>) : WeroMoneyRequestsState
}
