/*
 * Supplies the subscription-management content for tutorial steps: it inflates the subscription
 * layout, names two tabs and fills the pager with mock fragments. The tabs list, createFragment
 * and onTabConfigured share one position index, so position 0 is OFFERS with
 * MockCategoriesFragment and position 1 is MY_REQUESTS with MockRequestsFragment and a badge.
 * contentBinding exposes the inflated layout to subclasses, which use its pager as the step's
 * target.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialSubscriptionManagementV2Binding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.MockCategoriesFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.MockRequestsFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.SubscriptionManagementViewPagerItem
import fr.lantabex.pulsar.ui.utils.setBadgeNumber

internal abstract class SubscribeTutorialTemplateV2<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : CommonContentTutorialTemplate<T, Substeps>(context, dispatcher, viewModel, navigationConfiguration) {

    override val binding = CommonContentTutorialTemplate.Binding(AppTutorialSubscriptionManagementV2Binding::inflate)

    private val contentViewBinding by lazy { binding.viewBinding }

    override val selectedMenuItemId: Int = R.id.M

    /**
     * A getter, so each read builds a new two-entry list; its order must match createFragment's
     * positions.
     */
    override val tabs: List<Any>
        get() = listOf(SubscriptionManagementViewPagerItem.OFFERS, SubscriptionManagementViewPagerItem.MY_REQUESTS)

    /**
     * The subscription content's own tabs and pager, the ones the subscribe steps point at.
     */
    override val tabLayoutId: Int = R.id.d0

    override val viewPagerId: Int = R.id.U

    override val duration: Long
        get() = 0L

    /**
     * Any position other than 0 gets MockRequestsFragment, so this relies on there being exactly
     * two tabs.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) MockCategoriesFragment() else MockRequestsFragment()

    override fun onTabConfigured(tabs: List<Any>, tab: TabLayout.Tab, position: Int) {
        if (position == 1) {
            tab.setBadgeNumber(2)
        }
        // The cast throws ClassCastException if an entry is not a
        // SubscriptionManagementViewPagerItem.
        tab.setText((tabs[position] as SubscriptionManagementViewPagerItem).title)
    }

    /**
     * The type is nullable, so callers skip their work while no layout is bound.
     */
    protected val contentBinding: AppTutorialSubscriptionManagementV2Binding?
        get() = contentViewBinding
}
