/*
 * Configures the first of four bullet positions in the subscribe tutorial, taking its focus,
 * anchor and overlay behavior from SubscribeFocusMainScreenStepDelegate and overriding only the
 * bullet count and the selected index.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe

import android.content.Context
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class FirstStepDelegate(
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

    override val bulletCount = 4

    /**
     * The index is zero-based, so 0 is the first of the four positions.
     */
    override val selectedBulletIndex = 0
}
