/*
 * Accepts extra displayable steps to add to an onboarding flow.
 */
package fr.lantabex.pulsar.sdk.ui.onboarding

interface OnBoardingStepManager {
    fun addExtraSteps(extraSteps: List<DisplayableStep>)
}
