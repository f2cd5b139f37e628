package fr.lantabex.pulsar.appcommon.ui.onboarding.v2

import fr.lantabex.pulsar.sdk.ui.mvi.State

sealed interface TutorialStepViewState : State {
    /** The step shows its [substep]. */
    data class Substeps<T : Enum<*>>(val substep: T) : TutorialStepViewState
}
