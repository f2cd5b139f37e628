/*
 * Screen states: Loading while the deletion runs, and Content carrying the rows that initModels
 * builds.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.adapter.WeroOppositionRightRow

sealed interface WeroOppositionRightState : State {

    object Loading : WeroOppositionRightState

    @JvmInline
    value class Content(val models: List<WeroOppositionRightRow>) : WeroOppositionRightState
}
