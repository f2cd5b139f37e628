/*
 * Declares the contact step of the navigation tutorial; each read of fragment builds a new
 * ContactStepFragment.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.contact.ContactStepFragment

data object ContactStep : NavigationTutorialSteps() {

    override val fragment: Fragment get() = ContactStepFragment()
}
