package fr.lantabex.pulsar.coach.ui.tracking

import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingRow
import fr.lantabex.pulsar.sdk.ui.mvi.State

sealed class TrackingState : State {

    /** An [isAction] load keeps the rows shown under a loader. */
    data class Loading(val isAction: Boolean) : TrackingState()

    data class Result(val rows: List<TrackingRow>) : TrackingState()
}
