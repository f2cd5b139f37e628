/*
 * Supplies the ECB onboarding screen as a displayable step. Each read of fragment builds a new
 * fragment instance.
 */
package fr.lantabex.pulsar.cards.domain.onboarding.steps

import androidx.fragment.app.Fragment

import fr.lantabex.pulsar.cards.ui.onboarding.ECBOnBoardingFragment
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep

object ECBOnboardingStep : DisplayableStep() {

    override val fragment: Fragment
        get() = ECBOnBoardingFragment.newInstance()
}
