/*
 * Configures the second substep on top of ExtraFocusMainScreenStepDelegate, changing only its
 * bullet settings; everything else is inherited unchanged.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra

import android.content.Context
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra.ExtraStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class SecondExtraStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper
) : ExtraFocusMainScreenStepDelegate<ExtraStep, Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration,
    extraMenuHelper
) {
    /**
     * Read together with bulletCount below, so changing one of these two values may require
     * changing the other.
     */
    override val selectedBulletIndex: Int? = 9

    override val bulletCount: Int? = 11

    /**
     * Custom getter that returns false on every read, unlike the two stored values above.
     */
    override val isBulletsAboveDescription: Boolean
        get() = false
}
