/*
 * The transfer step, which ApplicationTutorial gives for index 1.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transfer.TransferStepv2Fragment

data object TransferStep : TutorialStep() {
    /**
     * Each read of this getter builds a new TransferStepv2Fragment.
     */
    override val fragment: Fragment
        get() = TransferStepv2Fragment()
}
