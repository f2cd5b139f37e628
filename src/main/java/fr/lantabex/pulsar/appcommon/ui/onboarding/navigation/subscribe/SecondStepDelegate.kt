/*
 * Configures the second of four subscribe tutorial steps on SubscribeFocusMainScreenStepDelegate.
 * It has no focused target and no anchor view, showing only its title and bullets. Once the
 * overlay is attached, it starts the bullets animation.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay

internal class SecondStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration,
) : SubscribeFocusMainScreenStepDelegate<SubscribeStep, SubscribeStepFragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    navigationConfiguration,
) {

    /**
     * Returning null means this step names no view to focus.
     */
    override suspend fun findTargetView(contentView: View): View? = null

    override val bulletCount = 4

    override val titleRes = R.string.subscribe_tutorial_second_step_title

    override val selectedBulletIndex = 1

    override fun attachOverlay(view: TutorialOverlay) {
        // The base attach runs first. bulletsAnimator is nullable, so nothing starts when it is
        // null.
        super.attachOverlay(view)
        bulletsAnimator?.start()
    }

    override fun createAnchorView(context: Context): AnchorView? {
        return null
    }
}
