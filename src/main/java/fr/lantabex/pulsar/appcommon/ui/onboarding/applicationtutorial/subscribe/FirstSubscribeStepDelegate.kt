/*
 * Configures a subscribe tutorial step on SubscribeFocusMainScreenStepDelegate. It selects the
 * first tab, places the bullets below the description and labels every tab from its
 * SubscriptionManagementViewPagerItem title, with no badge.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe

import android.content.Context
import com.google.android.material.tabs.TabLayout
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.SubscriptionManagementViewPagerItem

internal class FirstSubscribeStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : SubscribeFocusMainScreenStepDelegate<SubscribeStep, SubscribeStepv2Fragment.Substeps>(
    context, dispatcher, viewModel, navigationConfiguration
) {

    /**
     * These two private indices only feed the bullet overrides below. 11 becomes the bullet count
     * and 6 the highlighted bullet, matching the count of 11 used by the other step delegates.
     */
    private val previousStepIndex: Int = 6

    private val nextStepIndex: Int = 11

    override val bulletCount: Int = nextStepIndex

    override val selectedBulletIndex: Int = previousStepIndex

    override val selectedTabPosition: Int = 0

    override val isBulletsAboveDescription: Boolean = false

    override fun onTabConfigured(tabs: List<Any>, tab: TabLayout.Tab, position: Int) {
        // The cast requires tabs[position] to be a SubscriptionManagementViewPagerItem, or a
        // ClassCastException is thrown.
        tab.setText((tabs[position] as SubscriptionManagementViewPagerItem).title)
    }
}
