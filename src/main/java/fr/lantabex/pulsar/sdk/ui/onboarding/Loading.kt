/*
 * A singleton step with no fragment, whose toString returns a readable name.
 */
package fr.lantabex.pulsar.sdk.ui.onboarding

object Loading : OnBoardingStep() {
    override fun toString(): String {
        return "Loading"
    }
}
