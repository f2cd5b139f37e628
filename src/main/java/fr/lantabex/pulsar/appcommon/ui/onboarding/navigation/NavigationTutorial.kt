/*
 * Defines the navigation tutorial by handing the user display preferences, configuration and
 * accessibility manager to the shared Tutorial base, along with fixed settings, and by mapping
 * step positions to step objects.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation

import fr.lantabex.pulsar.login.configuration.LoginFeatures
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityManager

internal class NavigationTutorial(userPrefs: UserDisplayFeaturesDao,
    conf: PulsarConfiguration,
    accessibilityManager: AccessibilityManager) :
    Tutorial<NavigationTutorialSteps>(userPrefs,
        conf,
        accessibilityManager,
        4,
        "NAVIGATION_TUTORIAL",
        LoginFeatures.TUTORIAL_NAVIGATION) {

    /**
     * Any index other than 0, 1 or 2, negatives included, falls through to ContactStep, so an
     * out-of-range position never throws.
     */
    override fun stepAt(index: Int): NavigationTutorialSteps {
        return when (index) {
            0 -> AccountsStep
            1 -> SubscribeStep
            2 -> ExtraStep
            else -> ContactStep
        }
    }
}
