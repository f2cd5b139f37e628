package fr.lantabex.pulsar.sdk.ui.onboarding

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

/**
 * The onboarding ends, opening the screen [navigationKey] with [args] when given.
 */
data class Complete(val navigationKey: NavigationKey? = null, val args: Bundle? = null) : OnBoardingStep()
