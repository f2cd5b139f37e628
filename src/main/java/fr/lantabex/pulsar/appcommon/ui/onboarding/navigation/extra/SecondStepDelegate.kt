/*
 * Configures the second of two bullet positions in the extra-menu tutorial on
 * ExtraTutorialTemplateV2, passing every constructor argument on unchanged. Unlike the first step,
 * it sets no target position and instead names ExtraMenuSelected.CONTACT as the selected menu. It
 * reuses the same title-only anchor layout with a centered arrow.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.extra

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraMenuSelected
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class SecondStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper,
) : ExtraTutorialTemplateV2<ExtraStep, ExtraStepFragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration,
    extraMenuHelper,
) {

    override fun createAnchorView(context: Context): AnchorView {
        // Builds a new binding on each call. The description is set to GONE so it takes no space
        // and only this step's title is shown.
        return AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context)).apply {
            title.setText(R.string.extra_tutorial_second_step_title)
            description.visibility = View.GONE
        }.let { AnchorView(it.root, ArrowPosition.CENTER) }
    }

    override val selectedMenu = ExtraMenuSelected.CONTACT

    override val bulletCount = 2

    /**
     * With bulletCount 2, zero-based index 1 is the last of the two positions, following the first
     * step's index 0.
     */
    override val selectedBulletIndex = 1
}
