/*
 * A navigation bar item-selection listener that runs its action only when the debounce is ready.
 * Selections made within the delay return false, so the item is not shown as selected.
 */
package fr.lantabex.pulsar.ui.utils

import android.view.MenuItem
import android.view.View
import com.google.android.material.navigation.NavigationBarView

class OnDebouncedItemClickListener(
    override val delayInMilliSeconds: Long,
    private val view: View?,
    private val action: (MenuItem) -> Boolean
) : OnDebouncedListener<Boolean, MenuItem>(delayInMilliSeconds, false),
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        debounce(view, item)

    override fun performAction(obj: MenuItem): Boolean {
        return action(obj)
    }
}
