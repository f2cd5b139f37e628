/*
 * Shows a two-tab screen in which a ViewPager2 and a TabLayout are driven by the same positions: 0
 * is the download-creation fragment and 1 is the history fragment. The adapter builds the pages,
 * and the mediator's lambda labels each tab by position. Both mappings must match getItemCount,
 * because any other position throws through error. The view binding is inflated once, on its first
 * access in onCreate, and then reused for the pager and the tabs.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.DownloadTransactionActivityBinding
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.CreateDownloadFragment
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.HistoryDownloadFragment
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import kotlin.LazyThreadSafetyMode

class TransactionDownloadActivity : AbstractActivity() {
    override val menuResId: Int? = R.menu.a

    /**
     * NONE skips synchronization, which holds only while the binding is read from the UI thread
     * alone.
     */
    private val binding: DownloadTransactionActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        DownloadTransactionActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()

        // The adapter has to be set before attach(), since TabLayoutMediator throws if the pager
        // has no adapter at that point.
        binding.pager.adapter = ViewPagerAdapter(this)
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string.E6
                    1 -> R.string.F6
                    else -> error("There are only two tabs")
                }
            )
        }.attach()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) = Unit

    inner class ViewPagerAdapter(
        activity: FragmentActivity
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> CreateDownloadFragment.newInstance()
                1 -> HistoryDownloadFragment.newInstance()
                else -> error("Incorrect position")
            }
    }
}
