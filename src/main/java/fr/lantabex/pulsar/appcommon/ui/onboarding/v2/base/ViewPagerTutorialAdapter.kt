/*
 * Feeds a ViewPager2 with one page per item, creating every fragment up front so getFragmentAt
 * returns the same instance the pager shows at that position.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ViewPagerTutorialAdapter<T : Fragment>(
    activity: FragmentActivity,
    private val items: List<Any>,
    create: (position: Int) -> Fragment
) : FragmentStateAdapter(activity) {

    /**
     * Calls create for each index from 0 to items.size minus 1 when the adapter is constructed.
     */
    private val fragments: List<Fragment> = List(items.size, create)
    fun getFragmentAt(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
