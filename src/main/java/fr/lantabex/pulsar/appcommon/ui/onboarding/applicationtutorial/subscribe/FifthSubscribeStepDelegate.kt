/*
 * Configures a subscribe tutorial step on SubscribeTutorialTemplateV2 with its own anchor view
 * showing only a title, a horizontal focus margin, the string resources, the tab to select and the
 * content view id, plus how each tab is labelled. The step does not advance on its own because
 * isAutoAdvance is false. Instead, reselecting the navigation item reports the substep as
 * completed to the TutorialStepViewModel. That view model is kept as a private field so that
 * onNavigationItemReselected can reach it.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.Anchor
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.SubscriptionManagementViewPagerItem
import fr.lantabex.pulsar.ui.utils.setBadgeNumber

internal class FifthSubscribeStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : SubscribeTutorialTemplateV2<SubscribeStep, SubscribeStepv2Fragment.Substeps>(
    context, dispatcher, viewModel, navigationConfiguration
) {

    override fun createAnchorView(context: Context): AnchorView {
        // A new description binding is inflated on each call, its title is set and its description
        // removed from layout, and the root view is then wrapped in an AnchorView.
        return AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context)).apply {
            title.setText(R.string.D1)
            description.visibility = View.GONE
        }.let {
            AnchorView(
                view = it.root,
                arrowPosition = ArrowPosition.RIGHT,
                anchor = Anchor.CENTER_TOP
            )
        }
    }

    /**
     * The shared tutorial padding is converted from dp to pixels once, when the delegate is
     * constructed.
     */
    override val marginHorizontalFocus: Float = dpToPx(Paddings.tutorialPadding).toFloat()

    override val titleRes: Int = R.string.c2

    override val descriptionRes: Int = R.string.a2

    override val selectedTabPosition: Int = 1

    override val contentViewId: Int = R.id.K

    override val isBulletsAboveDescription: Boolean = true

    override fun onTabConfigured(tabs: List<Any>, tab: TabLayout.Tab, position: Int) {
        if (position == 1) {
            // Only the tab at position 1, which is also the selected tab here, gets a badge
            // showing 9.
            tab.setBadgeNumber(9)
        }
        // The cast requires each entry of tabs to be a SubscriptionManagementViewPagerItem; any
        // other type throws ClassCastException.
        tab.setText((tabs[position] as SubscriptionManagementViewPagerItem).title)
    }

    override val isAutoAdvance: Boolean = false

    override fun onNavigationItemReselected() {
        // With auto-advance off, this is one of the ways the step moves on.
        viewModel.subStepCompleted()
    }
}
