/*
 * The extra menu step, which ApplicationTutorial gives for index 4 and for every index past it.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra.ExtraStepv2Fragment

data object ExtraStep : TutorialStep() {
    /**
     * Built anew on each read, as in the other steps.
     */
    override val fragment: Fragment
        get() = ExtraStepv2Fragment()
}
