/*
 * Drives the first accounts substep on top of the accounts tutorial template, with no target view
 * and no anchor view. Its only wiring is the overlay, whose callbacks go straight to the shared
 * TutorialStepViewModel. The view model therefore handles both a completed substep and a close
 * request.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.accounts

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.AccountsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.AccountsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.helper.bindTutorialOverlay
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader

internal class FirstStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration,
) : AccountsTutorialTemplateV2<AccountsStep, AccountsStepFragment.Substeps>(
    context, dispatcher, viewModel, configuration, imageLoader, navigationConfiguration
) {
    /**
     * Returns null for any content view, so this substep names no target view.
     */
    override suspend fun findTargetView(contentView: View): View? {
        return null
    }

    /**
     * Both callbacks are method references bound to the same view model the fragment holds, so
     * completion and closing are handled there.
     */
    override fun attachOverlay(view: TutorialOverlay) {
        view.bindTutorialOverlay(
            onStepUpCompleted = viewModel::subStepCompleted,
            onClose = viewModel::abort,
        )
    }

    /**
     * No anchor view is created either, whatever context is passed.
     */
    override fun createAnchorView(context: Context): AnchorView? {
        return null
    }
}
