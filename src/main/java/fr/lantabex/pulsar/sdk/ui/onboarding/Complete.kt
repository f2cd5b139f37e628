package fr.lantabex.pulsar.sdk.ui.onboarding

import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

/**
 * The onboarding ends, opening the screen [navigationKey] when given.
 */
data class Complete(val navigationKey: NavigationKey? = null) : OnBoardingStep()
