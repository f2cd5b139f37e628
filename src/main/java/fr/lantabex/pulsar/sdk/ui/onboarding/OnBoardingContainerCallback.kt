/*
 * Callback that is told the position of the page selected in an onboarding container.
 */
package fr.lantabex.pulsar.sdk.ui.onboarding

interface OnBoardingContainerCallback {
    fun onPageSelected(position: Int)
}
