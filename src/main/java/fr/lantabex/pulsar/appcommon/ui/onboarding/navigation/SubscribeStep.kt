/*
 * Declares the subscribe step of the navigation tutorial, built on demand as a new
 * SubscribeStepFragment.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe.SubscribeStepFragment

data object SubscribeStep : NavigationTutorialSteps() {

    override val fragment: Fragment get() = SubscribeStepFragment()
}
