/*
 * Lets an action run once, then ignores calls until a delayed post resets the ready flag. Ignored
 * calls return the default value.
 */
package fr.lantabex.pulsar.ui.utils

import android.os.Handler
import android.os.Looper
import android.view.View

abstract class OnDebouncedListener<T, Y>(
    open val delayInMilliSeconds: Long,
    private val defaultValue: T
) {
    private var ready: Boolean = true

    fun debounce(view: View?, obj: Y): T =
        if (ready) {
            // The flag is cleared before the action runs, so a second call arriving during the
            // action is also ignored.
            ready = false
            // With a null view, ready is set back to true through the main looper.
            view?.postDelayed({
                ready = true
            }, delayInMilliSeconds) ?: Handler(Looper.getMainLooper()).postDelayed({
                ready = true
            }, delayInMilliSeconds)
            performAction(obj)
        } else {
            defaultValue
        }

    abstract fun performAction(obj: Y): T
}
