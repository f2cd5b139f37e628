/*
 * Single shared step of the news-and-tips tutorial; the private constructor leaves the companion
 * instance as the only one.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.b2c

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep

class NewsAndTipsTutorialStep private constructor(): DisplayableStep() {

    /**
     * This is a getter, so each read builds a new fragment.
     */
    override val fragment: Fragment get() = NewsAndTipsSynthesisStepFragment()

    companion object {
        val instance: NewsAndTipsTutorialStep = NewsAndTipsTutorialStep()
    }
}
