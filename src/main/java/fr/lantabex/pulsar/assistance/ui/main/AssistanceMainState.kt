/*
 * States the main screen moves through: loading, then either search with its settings or
 * assistance.
 */
package fr.lantabex.pulsar.assistance.ui.main

import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface AssistanceMainState : State {
    data object Loading : AssistanceMainState
    data class ShowSearch(val instantSearchEnabled: Boolean, val placeholder: String) : AssistanceMainState
    data object ShowAssistance : AssistanceMainState
}
