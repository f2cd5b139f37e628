package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMoneyRequestHistoryActivityBinding
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.RequestType
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestHistoryAdapter
import fr.lantabex.pulsar.ui.utils.hideFade
import fr.lantabex.pulsar.ui.utils.showFade

/**
 * [MviActivity] which displays history or pending list of wero money request
 *
 * @see [fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.fragment.WeroMoneyRequestsFragment]
 */
internal class WeroMoneyRequestHistoryActivity : MviActivity() {

    /** Data binding */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransferWeroMoneyRequestHistoryActivityBinding.inflate(layoutInflater)
    }

    /** Intent flag, read from the intent extras, false when absent */
    private val isReceived: Boolean by lazy {
        val key = "TRANSFER_WERO_MONEY_REQUEST_IS_RECEIVED"
        // A null intent or missing extras gives null here, which line 41 turns into false.
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getBoolean(key)
        } else {
            extras.get(key) as? Boolean
        }
        // If the key is absent, the value falls back to false, so the activity opens in the
        // sent-request mode.
        value ?: false
    }

    /** Adapter of view pager */
    private lateinit var sectionsPagerAdapter: WeroMoneyRequestHistoryAdapter

    /** Store request type for configure tabs */
    private val requestTypes = RequestType.entries

    /** Setup view pager, tab layout */
    private fun setupPager() {
        // This first read of isReceived fixes the flag for both pages.
        sectionsPagerAdapter = WeroMoneyRequestHistoryAdapter(this, isReceived)
        binding.apply {
            viewPager.apply {
                visibility = View.VISIBLE
                adapter = sectionsPagerAdapter
            }
            // The mediator calls configureTab once per adapter position. Tab titles line up with
            // pages only because the adapter and requestTypes index the same RequestType.entries.
            TabLayoutMediator(tabLayout, viewPager, ::configureTab).attach()
        }
    }

    /** Set Tab label title at the position [position] with the [tab] */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The position stays in range because the adapter's item count is
        // RequestType.entries.size.
        tab.text = getString(requestTypes[position].title)
    }

    /** Toggle header which contain toolbar and tab layout, according to the toolbar visibility */
    private fun toggleHeader() {
        binding.apply {
            // The toolbar's current visibility decides the direction for both views, so the tabs
            // always follow the toolbar.
            if (toolbar.isVisible) {
                // isVisible only changes in the end actions. Until the fade finishes, the toolbar
                // still counts as visible.
                toolbar.hideFade().withEndAction { hideToolbarEnd() }
                tabLayout.hideFade().withEndAction { hideTabsEnd() }
            } else {
                toolbar.showFade().withEndAction { showToolbarEnd() }
                tabLayout.showFade().withEndAction { showTabsEnd() }
            }
        }
    }

    /** Hide toolbar : called end of [toolbar] hide fade application */
    private fun TransferWeroMoneyRequestHistoryActivityBinding.hideToolbarEnd() {
        toolbar.isVisible = false
    }

    /** Hide tab layout : called end of [tabLayout] hide fade application */
    private fun TransferWeroMoneyRequestHistoryActivityBinding.hideTabsEnd() {
        tabLayout.isVisible = false
    }

    /** Show toolbar : called end of [toolbar] show fade application */
    private fun TransferWeroMoneyRequestHistoryActivityBinding.showToolbarEnd() {
        toolbar.isVisible = true
    }

    /** Show tab layout : called at the end of [tabLayout] show fade application */
    private fun TransferWeroMoneyRequestHistoryActivityBinding.showTabsEnd() {
        tabLayout.isVisible = true
    }

    /** Fragment result listener, triggered when the search view is updated */
    private fun onSearchUpdated(requestKey: String, bundle: Bundle) {
        // Every search update flips the header. The key and bundle are not read.
        toggleHeader()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setupPager()
        // The title follows the same flag that decides each page's content.
        binding.toolbar.setTitle(if (isReceived) R.string.J7 else R.string.d8)
        supportFragmentManager.setFragmentResultListener("TRANSFER_WERO_REQUEST_MONEY_UPDATE_SEARCH_VIEW", this, ::onSearchUpdated)
        // The content view is set after the pager and toolbar title are configured on the inflated
        // binding.
        setContentView(binding.root)
        setupToolbar(true)
    }
}
