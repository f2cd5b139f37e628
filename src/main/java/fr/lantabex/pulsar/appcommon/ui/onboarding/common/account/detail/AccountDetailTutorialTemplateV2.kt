/*
 * Fills the account-detail screen with fixed sample text and amounts, so a tutorial can be shown
 * over it without real account data. The content binding inflates AccountDetailsActivityBinding,
 * and contentViewBinding casts it lazily the first time it is read. The context getter depends on
 * that binding being present. Tab titles come from four string resources and pages come from
 * createFragment. Each time a tab is configured, its title is set and the whole sample account
 * header is bound again.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.detail

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import fr.lantabex.pulsar.accounts.databinding.AccountDetailsActivityBinding
import fr.lantabex.pulsar.accountssdk.utils.extension.setColoredAmount
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.upcomingoperations.MockTransactionsHistoryFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.upcomingoperations.MockTransactionsUpcomingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep

abstract class AccountDetailTutorialTemplateV2<T : DisplayableStep, Substeps : Enum<Substeps>> protected constructor() :
    CommonContentTutorialTemplate<T, Substeps>(null, null, null, null) {

    /**
     * The non-null assertion means reading context before the binding exists throws
     * NullPointerException, so tab titles and account details can only be loaded after inflation.
     */
    private val context: Context
        get() = contentViewBinding!!.root.context

    override val selectedMenuItemId: Int = 0

    override val contentBinding: CommonContentTutorialTemplate.Binding =
        CommonContentTutorialTemplate.Binding(AccountDetailsActivityBinding::inflate)

    /**
     * Lazy caches whatever the first read returns, so if viewBinding is still null at that moment,
     * null stays cached for this instance.
     */
    protected val contentViewBinding by lazy { contentBinding.viewBinding as AccountDetailsActivityBinding? }

    private fun loadTabTitles(): List<String?> {
        val tabResId = listOf(
            R.string.onboarding_account_detail_tab_history,
            R.string.onboarding_account_detail_tab_upcoming,
            R.string.onboarding_account_detail_tab_third,
            R.string.onboarding_account_detail_tab_fourth
        )
        // Strings are resolved on every call and returned in resource order, so positions 0 to 3
        // line up with the positions passed to createFragment.
        return tabResId.map { context.getString(it) }
    }

    override fun getTabs() = loadTabTitles()

    override fun createFragment(position: Int): Fragment {
        // Position 0 gets mock history and 1 gets mock upcoming operations, while 2, 3 or any
        // other position gets an empty Fragment.
        return when (position) {
            0 -> {
                MockTransactionsHistoryFragment()
            }
            1 -> {
                MockTransactionsUpcomingFragment()
            }
            else -> Fragment()
        }
    }

    override fun onTabConfigured(tabs: List<String?>, tab: TabLayout.Tab, position: Int) {
        // A null title becomes the text "null", and a position past the end of the list throws
        // IndexOutOfBoundsException.
        tab.text = tabs[position].toString()
        // This runs once per configured tab, so with four tabs the same values are written four
        // times; each pass overwrites the previous one with identical content.
        bindAccountDetails()
    }

    private fun bindAccountDetails(){
        contentViewBinding?.apply {
            textAccountNumber.text = context.getString(R.string.onboarding_account_detail_account_number)
            textAccountName.text = context.getString(R.string.onboarding_account_detail_account_name)
            // The shimmer placeholder is hidden so that the sample amount set below shows instead.
            amountShimmering.isVisible = false
            // The main balance is coloured from the app's amountColor theme attribute, while the
            // secondary amounts below use the platform textColorSecondary attribute.
            amount.setColoredAmount(ColoredAmount(context.getString(R.string.onboarding_account_detail_amount).toStringFactory(), R.attr.amountColor))
            valueAccountBalance.text = context.getString(R.string.onboarding_account_detail_balance)
            labelOwnerAccount.text = context.getString(R.string.onboarding_account_detail_owner)
            ownerLabel.isVisible = true
            upcomingLabel.isVisible = true
            upcomingLabel.text = context.getString(R.string.onboarding_account_detail_upcoming_label)
            upcomingAmount.setColoredAmount(
                ColoredAmount(
                    context.getString(R.string.onboarding_account_detail_upcoming_amount).toStringFactory(),
                    android.R.attr.textColorSecondary
                )
            )
            encoursLabel.isVisible = true
            encoursCarte.setColoredAmount(
                ColoredAmount(
                    context.getString(R.string.onboarding_account_detail_card_outstanding).toStringFactory(),
                    android.R.attr.textColorSecondary
                )
            )
            overdraftLabel.isVisible = true
            overdraftAmount.setColoredAmount(
                ColoredAmount(
                    context.getString(R.string.onboarding_account_detail_overdraft_amount).toStringFactory(),
                    android.R.attr.textColorSecondary
                )
            )
        }

    }

}
