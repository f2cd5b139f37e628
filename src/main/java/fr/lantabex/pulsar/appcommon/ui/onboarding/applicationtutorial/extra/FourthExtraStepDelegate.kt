/*
 * Defines the last substep. It looks up no target view and instead binds the tutorial overlay. The
 * overlay's subtitle and action text come from string resources, and its two callbacks go straight
 * to the shared TutorialStepViewModel.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra.ExtraStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.helper.bindTutorialOverlay
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay

/**
 * Unlike the other delegates, this one keeps viewModel as a private property because attachOverlay
 * needs it after construction; the same instance is still passed up to the template.
 */
internal class FourthExtraStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper
) : ExtraTutorialTemplateV2<ExtraStep, Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration,
    extraMenuHelper
) {

    /**
     * Returns null for any contentView without inspecting it or suspending.
     */
    override suspend fun findTargetView(contentView: View): View? = null

    override fun attachOverlay(view: TutorialOverlay) {
        // Next calls subStepCompleted and close (skip) calls abort, both bound to the shared tutorial view
        // model.
        view.bindTutorialOverlay(
            subtitle = R.string.extra_tutorial_last_step_description,
            action = R.string.extra_tutorial_last_step_next,
            onStepUpCompleted = viewModel::subStepCompleted,
            onClose = viewModel::abort
        )
    }
}
