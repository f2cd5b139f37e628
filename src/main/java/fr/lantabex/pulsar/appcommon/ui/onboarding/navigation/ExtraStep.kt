/*
 * Declares the extra step of the navigation tutorial, whose fragment getter returns a fresh
 * ExtraStepFragment on every access.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.extra.ExtraStepFragment

data object ExtraStep : NavigationTutorialSteps() {

    override val fragment: Fragment get() = ExtraStepFragment()
}
