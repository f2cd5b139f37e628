/*
 * Supplies the b2c news-and-tips synthesis screen: the shared base fragment is typed to
 * NewsAndTipsTutorialStep and marked skippable.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.b2c

import fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.BaseNewsAndTipsSynthesisStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsAndTipsSynthesisStepFragment :
    BaseNewsAndTipsSynthesisStepFragment<NewsAndTipsTutorialStep>() {

    override val isSkippable get() = true
    /**
     * The Koin qualifier picks the news-and-tips binding of TutorialStepViewModel, not an
     * unqualified one.
     */
    override val viewModel by viewModel<TutorialStepViewModel>(qualifier = tutorialQualifier)
}
