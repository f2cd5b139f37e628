/*
 * Builds a shared tutorial screen: it empties the content container and inflates the subclass
 * layout into it, fills an optional tab layout and pager, attaches a list adapter, and sets up the
 * bottom navigation menu. Subclasses shape the screen mostly by overriding properties such as
 * binding, tabs, recyclerAdapter, targetPosition and selectedTabPosition. getCurrentFragment
 * returns null until setupTabs has given the pager its adapter. findTargetView scrolls the list to
 * targetPosition and waits for layout to produce that row, or uses the parent's lookup when no
 * position is set.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialCommonContentV2Binding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.utils.getViewAtPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.utils.scrollToViewIfNeeded
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.utils.selectTab
import fr.lantabex.pulsar.ui.utils.setDebouncedClickListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal abstract class CommonContentTutorialTemplate<T : DisplayableStep, Substeps : Enum<Substeps>>(
    private val context: Context,
    private val dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    private val navigationConfiguration: NavigationConfiguration
) : BulletsTutorialTemplate<T, Substeps>(context, viewModel) {

    abstract val selectedMenuItemId: Int

    /**
     * Called once per tab when the pager adapter is built; the default gives an empty Fragment.
     */
    open fun createFragment(position: Int): Fragment {
        return Fragment()
    }

    open fun onTabConfigured(tabs: List<Any>, tab: TabLayout.Tab, position: Int) = Unit

    open fun onNavigationItemReselected() = Unit

    /**
     * Returns null when the pager holds no ViewPagerTutorialAdapter, for example when tabs was
     * empty and setupTabs did nothing.
     */
    fun getCurrentFragment(view: View): Fragment? {
        val binding = AppTutorialCommonContentV2Binding.bind(view)
        val viewPager = binding.root.findViewById<ViewPager2>(viewPagerId)
        return (viewPager.adapter as? ViewPagerTutorialAdapter<*>)?.getFragmentAt(viewPager.currentItem)
    }

    override fun bindTemplateView(view: View, context: Context) {
        val binding = AppTutorialCommonContentV2Binding.bind(view)
        binding.bindContent()
    }

    override suspend fun findTargetView(contentView: View): View? = targetPosition?.let { position ->
        val deferred = CompletableDeferred<View?>()
        withContext(dispatcher.getMainDispatcher()) {
            val binding = AppTutorialCommonContentV2Binding.bind(contentView)
            val recyclerView = binding.content.findViewById<RecyclerView>(R.id.tutorialRecyclerView)
            recyclerView.scrollToPosition(position)
            // Right after scrollToPosition the row may not be laid out yet, so the listener runs
            // on every global layout until getViewAtPosition finds the row. Only then is it
            // removed.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerView.getViewAtPosition(position)?.let { targetView ->
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        recyclerView.scrollToViewIfNeeded(targetView)
                        // Posting completes the deferred only after the scroll queued above is
                        // handled. The row is then looked up again.
                        recyclerView.post { deferred.complete(recyclerView.getViewAtPosition(position)) }
                    }
                }
            })
        }
        // Awaited outside withContext, so the caller suspends until a layout pass produces the
        // row.
        deferred.await()
    } ?: super.findTargetView(contentView)

    /**
     * Content is inflated first so that the root lookups in setupTabs and bindRecyclerView can
     * find views that come from the subclass layout.
     */
    private fun AppTutorialCommonContentV2Binding.bindContent() {
        inflateContent()
        setupTabs(this)
        bindRecyclerView(this)
        setupNavigation()
    }

    fun AppTutorialCommonContentV2Binding.inflateContent() {
        // Clears whatever an earlier bind inflated so layouts do not stack. With binding null the
        // container stays empty.
        container.removeAllViewsInLayout()
        binding?.let {
            val inflater = container.createInflater()
            it.inflateInto(inflater, container)
        }
    }

    open fun ViewGroup.createInflater(): LayoutInflater = LayoutInflater.from(context)

    private fun bindRecyclerView(binding: AppTutorialCommonContentV2Binding) {
        // Without an adapter the recycler view is left untouched, keeping whatever visibility the
        // layout gives it.
        var listInformationsAdapter = recyclerAdapter ?: return
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.tutorialRecyclerView)
        recyclerView.visibility = View.VISIBLE
        recyclerView.adapter = listInformationsAdapter
        recyclerView.scrollToPosition(0)
    }

    open val tabs: List<Any> get() = emptyList()

    /**
     * The tab layout and pager that [setupTabs] fills, looked up in the content view once the
     * template's own layout is inflated into it.
     */
    @IdRes
    open val tabLayoutId: Int = R.id.tutorialTabLayout

    @IdRes
    open val viewPagerId: Int = R.id.tutorialViewPager

    private fun setupTabs(binding: AppTutorialCommonContentV2Binding) {
        // Empty tabs, or a context that is not a FragmentActivity, skip the whole setup and the
        // pager gets no adapter.
        tabs.takeUnless { it.isEmpty() }?.let { tabs ->
            val activity = context as? FragmentActivity ?: return
            val tabLayout = binding.root.findViewById<TabLayout>(tabLayoutId)
            val viewPager = binding.root.findViewById<ViewPager2>(viewPagerId)
            viewPager.visibility = View.VISIBLE
            viewPager.adapter = ViewPagerTutorialAdapter<Fragment>(activity, tabs, ::createFragment)
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                onTabConfigured(tabs, tab, position)
            }.attach()
            tabLayout.selectTab(selectedTabPosition)
            // The limit is the tab count, so ViewPager2 keeps every page alive rather than
            // recreating pages on swipe.
            viewPager.offscreenPageLimit = tabLayout.tabCount
            // A single tab hides the strip: a tabCount of 1 gives GONE, and 2 gives VISIBLE.
            val isTabsVisible = tabLayout.tabCount > 1
            tabLayout.visibility = if (isTabsVisible) View.VISIBLE else View.GONE
            // Passing false jumps straight to the selected page without a scroll animation.
            viewPager.setCurrentItem(selectedTabPosition, false)
        }
    }

    fun AppTutorialCommonContentV2Binding.setupNavigation() {
        val navigationView = bottomNavigation.navigationView
        navigationView.inflateMenu(navigationConfiguration.menuRes)
        navigationView.menu.findItem(selectedMenuItemId)?.let {
            it.isChecked = true
        }
        // Returns the insets unchanged without applying them as padding.
        navigationView.setOnApplyWindowInsetsListener { _, insets ->
            // Do not apply insets to the navigation
            insets
        }
        // The lambda yields true only for the item whose id equals contentViewId, which is also
        // the only case that calls onNavigationItemReselected.
        navigationView.setDebouncedClickListener { menuItem ->
            if (menuItem.itemId == contentViewId) {
                onNavigationItemReselected()
            }
            menuItem.itemId == contentViewId
        }
    }

    @Suppress("UNUSED")
    class Binding<T : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> T) {

        internal var viewBinding: T? = null

        internal fun inflateInto(inflater: LayoutInflater, parent: ViewGroup) {
            viewBinding = inflate(inflater, parent, true)
        }
    }

    open val binding: Binding<*>? = null

    /**
     * The adapter position of the row to highlight. Null makes findTargetView use the parent's
     * lookup.
     */
    open val targetPosition: Int? = null
    open val recyclerAdapter: GenericRecyclerViewAdapter<*>? = null
    open val selectedTabPosition: Int = 0
}
