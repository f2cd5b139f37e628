/*
 * Looks up the anchor through the repository and maps its mode to the screen state the activity
 * renders. Search mode carries the instant-search flag and placeholder along. Any failure from the
 * lookup is emitted as a GenericError state instead.
 */
package fr.lantabex.pulsar.assistance.ui.main

import fr.lantabex.pulsar.assistance.domain.model.Anchor
import fr.lantabex.pulsar.assistance.domain.model.Mode
import fr.lantabex.pulsar.assistance.domain.repository.AssistanceRepository
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError

/**
 * Initial state is Loading, which the activity renders by showing its loading indicator.
 */
internal class AssistanceMainViewModel(
    dispatcherProvider: DispatcherProvider,
    private val assistanceRepository: AssistanceRepository
) : BaseViewModel<State, Effect>(dispatcherProvider, AssistanceMainState.Loading) {

    /**
     * Each call runs a fresh lookup and emits one new state.
     */
    fun start(anchorId: String) {
        execute(
            action = {
                val anchorsInfo: Anchor = assistanceRepository.getAnchorInformation(anchorId)
                val newState = when (anchorsInfo.mode) {
                    Mode.SEARCH -> AssistanceMainState.ShowSearch(
                        anchorsInfo.instantSearchEnabled,
                        anchorsInfo.placeholder
                    )
                    Mode.ASSISTANCE -> {
                        AssistanceMainState.ShowAssistance
                    }
                }
                emitState(newState)
            },
            onError = { exception ->
                emitState(GenericError(exception))
            }
        )
    }
}
