/*
 * Configures a subscribe tutorial step on SubscribeTutorialTemplateV2. It uses the same title,
 * description, focus margin, selected tab and tab labelling as FifthSubscribeStepDelegate, but its
 * own content view id and explicit bullet values. Unlike that delegate, it overrides neither the
 * anchor view, auto-advance nor navigation reselection, so those keep the template's behaviour.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe

import android.content.Context
import com.google.android.material.tabs.TabLayout
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.SubscriptionManagementViewPagerItem
import fr.lantabex.pulsar.ui.utils.setBadgeNumber

internal class FourthSubscribeStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : SubscribeTutorialTemplateV2<SubscribeStep, SubscribeStepv2Fragment.Substeps>(
    context, dispatcher, viewModel, navigationConfiguration
) {

    override val titleRes: Int = R.string.c2

    override val descriptionRes: Int = R.string.a2

    /**
     * Computed once at construction as pixels from the shared dp padding and stored as a Float.
     */
    override val marginHorizontalFocus: Float = dpToPx(Paddings.tutorialPadding).toFloat()

    override val selectedTabPosition: Int = 1

    override val contentViewId: Int = R.id.M

    override val isBulletsAboveDescription: Boolean = true

    override val bulletCount: Int = 11

    /**
     * Highlights bullet 8 of 11, between the 6 of FirstSubscribeStepDelegate and the 10 of
     * ThirdExtraStepDelegate.
     */
    override val selectedBulletIndex: Int = 8

    override fun onTabConfigured(tabs: List<Any>, tab: TabLayout.Tab, position: Int) {
        // Position 1 is the selected tab here, and it alone gets a badge showing 9 before every
        // tab receives its title.
        if (position == 1) {
            tab.setBadgeNumber(9)
        }
        tab.setText((tabs[position] as SubscriptionManagementViewPagerItem).title)
    }
}
