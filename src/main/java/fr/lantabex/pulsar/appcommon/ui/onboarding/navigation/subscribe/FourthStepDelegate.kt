package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe

import android.content.Context
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

class FourthStepDelegate(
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
     * Selects the same tab position as the fifth step, which follows it.
     */
    override fun getSelectedTabPosition() = 1

    override fun getBulletCount() = 4

    /**
     * Index 3 marks the last of the four bullets.
     */
    override fun getSelectedBulletIndex() = 3
}
