/*
 * Configures one substep of the account tutorial by extending AccountsTutorialTemplateV2. It names
 * no target view and fills a TutorialOverlay with three string resources instead. The overlay's
 * two callbacks forward to the shared TutorialStepViewModel: one reports the substep as completed
 * and the other aborts.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.AccountStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.AccountsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.helper.bindTutorialOverlay
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader

/**
 * viewModel is kept as a property, unlike the other constructor arguments that only go to the base
 * class, because the overlay callbacks in attachOverlay still need it after construction.
 */
internal class FirstAccountStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration,
) : AccountsTutorialTemplateV2<AccountStep, AccountStepv2Fragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    imageLoader,
    navigationConfiguration,
) {

    /**
     * Returns null for any contentView, so this step names no target view.
     */
    override suspend fun findTargetView(contentView: View) = null

    override fun attachOverlay(view: TutorialOverlay) {
        // The lambdas run later, when the overlay fires them: onStepUpCompleted calls
        // subStepCompleted and onClose calls abort on the same view model.
        view.bindTutorialOverlay(
            R.string.K1,
            R.string.I1,
            R.string.J1,
            onStepUpCompleted = {
                viewModel.subStepCompleted()
            },
            onClose = {
                viewModel.abort()
            }
        )
    }

}
