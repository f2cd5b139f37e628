package fr.lantabex.pulsar.ui.utils

import android.view.MenuItem
import android.view.View
import com.google.android.material.navigation.NavigationBarView

private const val DEFAULT_DEBOUNCE_MS = 500L

/** Item selections closer than [delayInMilliSeconds] to the last one taken are dropped. */
fun NavigationBarView.setDebouncedClickListener(
    delayInMilliSeconds: Long = DEFAULT_DEBOUNCE_MS,
    action: (MenuItem) -> Boolean
) {
    setOnItemSelectedListener(OnDebouncedItemClickListener(delayInMilliSeconds, this, action))
}

/** Clicks closer than [delayInMilliSeconds] to the last one taken are dropped. */
fun View.addThrottledClickListener(delayInMilliSeconds: Long = DEFAULT_DEBOUNCE_MS, action: (View) -> Unit) {
    val listener = object : OnDebouncedListener<Unit, View>(delayInMilliSeconds, Unit), View.OnClickListener {
        override fun onClick(view: View) = debounce(view, view)
        override fun performAction(obj: View) = action(obj)
    }
    setOnClickListener(listener)
}
