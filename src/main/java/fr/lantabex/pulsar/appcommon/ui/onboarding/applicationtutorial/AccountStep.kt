/*
 * The accounts step, which ApplicationTutorial gives for index 0.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account.AccountStepv2Fragment

data object AccountStep : TutorialStep() {
    /**
     * A getter, so each read builds a new AccountStepv2Fragment instead of reusing one.
     */
    override val fragment: Fragment
        get() = AccountStepv2Fragment()
}
