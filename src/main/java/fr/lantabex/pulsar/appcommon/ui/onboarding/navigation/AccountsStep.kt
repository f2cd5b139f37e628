/*
 * Declares the accounts step of the navigation tutorial, which supplies an AccountsStepFragment to
 * display.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.accounts.AccountsStepFragment

data object AccountsStep : NavigationTutorialSteps() {

    override val fragment: Fragment get() = AccountsStepFragment()
}
