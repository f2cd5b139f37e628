/*
 * Configures one tutorial step by overriding values of ExtraTutorialTemplateV2: the title and
 * description strings, which bullet is highlighted out of how many, and that the bullets sit above
 * the description. Every constructor argument is passed unchanged to the template. The only
 * behaviour added is in attachOverlay, which extends the template's overlay attachment by starting
 * the bullet animation afterwards.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra

import android.content.Context
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay

internal class ThirdExtraStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper
) : ExtraTutorialTemplateV2<ExtraStep, ExtraStepv2Fragment.Substeps>(
    context, dispatcher, viewModel, configuration, navigationConfiguration, extraMenuHelper
) {

    override val titleRes: Int = R.string.E1

    override val descriptionRes: Int = R.string.C1

    /**
     * Index 10 out of the 11 bullets set on the next field; the other step delegates highlight 6
     * and 8 against the same count of 11.
     */
    override val selectedBulletIndex: Int = 10

    override val bulletCount: Int = 11

    override val isBulletsAboveDescription: Boolean = true

    override fun attachOverlay(view: TutorialOverlay) {
        // The parent attaches the overlay first, and then the bullet animation starts.
        // bulletsAnimator may be null, in which case nothing is animated.
        super.attachOverlay(view)
        bulletsAnimator?.start()
    }
}
