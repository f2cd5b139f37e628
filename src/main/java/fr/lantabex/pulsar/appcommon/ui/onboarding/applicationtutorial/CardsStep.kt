/*
 * The cards step, which ApplicationTutorial gives for index 2.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards.CardsStepv2Fragment

data object CardsStep : TutorialStep() {
    /**
     * Each read builds a new CardsStepv2Fragment; none is kept between reads.
     */
    override val fragment: Fragment
        get() = CardsStepv2Fragment()
}
