package fr.lantabex.pulsar.ui.utils

import android.view.View

abstract class OnDebouncedListener<T, Y>(
    open val delayInMilliSeconds: Long,
    private val defaultValue: T
) {
    private var ready: Boolean = true

    fun debounce(view: View?, obj: Y): T =
        if (ready) {
            ready = false
            // With a null view, ready is never set back to true, so every later call returns
            // defaultValue.
            view?.postDelayed({
                ready = true
            }, delayInMilliSeconds)
            performAction(obj)
        } else {
            defaultValue
        }

    abstract fun performAction(obj: Y): T
}
