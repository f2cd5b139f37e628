/*
 * Supplies the subscribe tutorial step, whose fragment getter builds a new SubscribeStepv2Fragment
 * on every read.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe.SubscribeStepv2Fragment

data object SubscribeStep : TutorialStep() {
    override val fragment: Fragment
        get() = SubscribeStepv2Fragment()
}
