/*
 * Declares the news-and-tips tutorial, handing the base Tutorial its id, version 1 and the
 * changelog display feature along with user preferences, configuration and accessibility. Every
 * step index resolves to one shared step.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.b2c

import fr.lantabex.pulsar.promo.configuration.PromoFeatures
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityManager

class NewsAndTipsTutorial(
    userPrefs: UserDisplayFeaturesDao,
    conf: PulsarConfiguration,
    accessibilityManager: AccessibilityManager
) : Tutorial<NewsAndTipsTutorialStep>(
    userPrefs = userPrefs,
    conf = conf,
    accessibilityManager = accessibilityManager,
    version = 1,
    id = "NEWS_AND_TIPS_TUTORIAL",
    displayFeature = PromoFeatures.DISPLAY_TUTO_CHANGELOG
) {

    /**
     * The index is ignored, so any value, even a negative one or one past the end, returns the
     * singleton step and no bounds check happens here.
     */
    override fun stepAt(index: Int): NewsAndTipsTutorialStep {
        return NewsAndTipsTutorialStep.instance
    }
}
