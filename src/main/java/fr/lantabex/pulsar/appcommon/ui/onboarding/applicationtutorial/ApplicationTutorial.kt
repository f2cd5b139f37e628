package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import fr.lantabex.pulsar.login.configuration.LoginFeatures
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityManager

/**
 * The application tutorial: accounts, transfer, cards, subscription and the extra menu, in turn.
 */
class ApplicationTutorial(
    userPrefs: UserDisplayFeaturesDao,
    conf: PulsarConfiguration,
    accessibilityManager: AccessibilityManager,
) : Tutorial<TutorialStep>(
    userPrefs = userPrefs,
    conf = conf,
    accessibilityManager = accessibilityManager,
    version = 1,
    id = "APPLICATION_TUTORIAL",
    displayFeature = LoginFeatures.TUTORIAL_APPLICATION,
) {

    /** Indices past the last step give the last step again. */
    override fun stepAt(index: Int): TutorialStep = when (index) {
        0 -> AccountStep
        1 -> TransferStep
        2 -> CardsStep
        3 -> SubscribeStep
        else -> ExtraStep
    }
}
