package fr.lantabex.pulsar.appcommon.ui.onboarding.epi

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.epi.steps.WeroHubStepFragment
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.onboarding.FeatureOnboarding
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityManager
import fr.lantabex.pulsar.transfer.configuration.TransfersFeatures
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The Wero tutorial: one step over the Wero hub that points at "ask for money", shown while that
 * feature is on.
 */
class WeroApplicationTutorial(
    userPrefs: UserDisplayFeaturesDao,
    conf: PulsarConfiguration,
    accessibilityManager: AccessibilityManager
) : Tutorial<WeroHubStep>(
    userPrefs = userPrefs,
    conf = conf,
    accessibilityManager = accessibilityManager,
    version = 1,
    id = "WERO_TUTORIAL",
    displayFeature = TransfersFeatures.WERO_ASK_FOR_MONEY
) {

    override fun stepAt(index: Int): WeroHubStep = WeroHubStep
}

/** The Wero hub step; a new fragment on each read. */
object WeroHubStep : DisplayableStep() {
    override val fragment: Fragment get() = WeroHubStepFragment()
}

/** The Wero tutorial, started with the app's onboardings. */
val weroTutorialModule = module {
    single { WeroApplicationTutorial(get(), get(), get()) } bind FeatureOnboarding::class
}
