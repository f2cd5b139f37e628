/*
 * Declares navigation actions (close, back, reset) and layout setup hooks, each acting on a given
 * Activity; inflateLayout and wrapWithNavigation also return a View.
 */
package fr.lantabex.pulsar.sdk.ui.navigation

import android.app.Activity
import android.view.View

interface NavigationContract {
    fun onNavigationClose(activity: Activity)
    fun onNavigationBack(activity: Activity)
    fun onNavigationReset(activity: Activity)
    fun inflateLayout(activity: Activity, layoutId: Int): View
    fun setMenu(activity: Activity, menuId: Int)
    fun setupBottomNavigation(activity: Activity)
    fun wrapWithNavigation(activity: Activity, view: View): View
}
