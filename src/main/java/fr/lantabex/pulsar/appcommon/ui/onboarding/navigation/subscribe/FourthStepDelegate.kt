/*
 * Configures the last of four bullet positions in the subscribe tutorial on
 * SubscribeFocusMainScreenStepDelegate, overriding only the selected tab and the bullet values.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe

import android.content.Context
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class FourthStepDelegate(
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
     * Tab index 1 is the same tab the fifth step selects.
     */
    override val selectedTabPosition = 1

    override val bulletCount = 4

    /**
     * The index is zero-based, so with bulletCount 4, index 3 is the last position.
     */
    override val selectedBulletIndex = 3
}
