/*
 * Turns ViewPager2 page-change events into three optional lambdas that default to doing nothing,
 * so callers pass only the handlers they need. The lambdas are crossinline because they run inside
 * the anonymous callback object.
 */
package fr.lantabex.pulsar.ui.utils

import androidx.viewpager2.widget.ViewPager2

/** Registers a page change callback that forwards each event to the matching handler. */
inline fun ViewPager2.registerOnPageChangeCallback(
    crossinline onScrolled: (Int, Float, Int) -> Unit = { _, _, _ -> },
    crossinline onSelected: (Int) -> Unit = {},
    crossinline onScrollStateChanged: (Int) -> Unit = {}
) {
    val callback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            onSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onScrollStateChanged(state)
        }
    }
    // This call resolves to ViewPager2's own member that takes an OnPageChangeCallback, not to
    // this extension, so it does not recurse.
    registerOnPageChangeCallback(callback)
}
