/*
 * The details screen state is either Loading or RequestDetail, which holds untyped display models
 * plus the available WeroActions.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details

import fr.lantabex.pulsar.sdk.ui.mvi.State

sealed interface WeroMoneyRequestDetailState : State {
    data object Loading : WeroMoneyRequestDetailState
    data class RequestDetail(val models: List<*>, val actions: WeroActions) :
        WeroMoneyRequestDetailState
}
