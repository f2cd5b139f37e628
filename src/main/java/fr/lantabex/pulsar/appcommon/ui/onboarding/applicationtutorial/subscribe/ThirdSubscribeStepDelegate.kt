/*
 * Sets up the third subscribe substep on top of the shared focus-main-screen delegate. It
 * overrides only parent members: the selected tab, the label and badge of each tab, and the bullet
 * indicator values. The constructor passes its context, dispatcher, view model and navigation
 * configuration straight to the parent.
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
import fr.lantabex.pulsar.ui.utils.setBadgeNumber

internal class ThirdSubscribeStepDelegate(
        context: Context,
        dispatcher: DispatcherProvider,
        private val viewModel: TutorialStepViewModel,
        navigationConfiguration: NavigationConfiguration,
) : SubscribeFocusMainScreenStepDelegate<SubscribeStep, SubscribeStepv2Fragment.Substeps>(
        context, dispatcher, viewModel, navigationConfiguration
) {
    /**
     * Tab positions count from zero here, so 1 selects the second tab, the same tab that gets the
     * badge in onTabConfigured.
     */
    override val selectedTabPosition = 1

    override fun onTabConfigured(
            tabs: List<Any>,
            tab: TabLayout.Tab,
            index: Int,
    ) {
        // The second tab shows a sample badge count
        if (index == 1) {
            tab.setBadgeNumber(9)
        }
        // The cast throws ClassCastException if an element is not a
        // SubscriptionManagementViewPagerItem, and an index outside tabs throws as well.
        tab.setText((tabs[index] as SubscriptionManagementViewPagerItem).title)
    }

    /**
     * Evaluates to 11 bullets in total.
     */
    override val bulletCount = 2 + 9

    override val isBulletsAboveDescription: Boolean = false

    /**
     * Evaluates to 7, which is below the bullet count of 11.
     */
    override val selectedBulletIndex = 2 + 5
}
