package fr.lantabex.pulsar.ui.utils

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout

/**
 * Method allowing to tap a tab using its index. Safely ignored if no tab found at this index.
 * */
fun TabLayout.selectTab(index: Int): Unit = getTabAt(index)?.select().let {}

/**
 * Method allowing to set the number of a badge of a tab of tab layout. OffSet is set to zero.
 * */
fun TabLayout.Tab.setBadgeNumber(number: Int) {
    // An existing badge is reused, so repeated calls update one badge instead of adding more.
    val badgeDrawable: BadgeDrawable = getOrCreateBadge()
    badgeDrawable.number = number
    badgeDrawable.horizontalOffset = 0
}
