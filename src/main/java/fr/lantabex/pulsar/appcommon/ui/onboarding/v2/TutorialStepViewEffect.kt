/*
 * Declares the single effect a tutorial step emits: resetting its animation.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

//Effects
sealed interface TutorialStepViewEffect : Effect {
    data object ResetAnimation : TutorialStepViewEffect
}
