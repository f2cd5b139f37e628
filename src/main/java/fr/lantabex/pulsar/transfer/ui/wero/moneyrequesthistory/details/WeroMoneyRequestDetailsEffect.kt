/*
 * One-shot effects of the details screen. Cancelling carries the whole request, while confirming a
 * payment carries only the request id.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequest

sealed interface WeroMoneyRequestDetailsEffect : Effect {
    @JvmInline
    value class OnCancel(val request: WeroMoneyRequest) : WeroMoneyRequestDetailsEffect

    @JvmInline
    value class OnConfirmPayment(val requestId: String) : WeroMoneyRequestDetailsEffect

    /**
     * Reports a finished operation with an integer title and an optional integer description.
     */
    data class OnOperationFinished(
        val title: Int,
        val description: Int?
    ) : WeroMoneyRequestDetailsEffect
}
