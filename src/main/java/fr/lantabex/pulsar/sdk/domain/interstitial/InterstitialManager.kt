package fr.lantabex.pulsar.sdk.domain.interstitial

import androidx.fragment.app.Fragment

/**
 * Shows the pending interstitials one at a time, each through the handler of its type.
 */
class InterstitialManager(handlers: List<NotificationHandler>) {

    /** Set by the screen that hosts the interstitials: shows a screen, or closes it on null. */
    var display: (Fragment?) -> Unit = {}

    private val handlers = handlers.associateBy { it.type }
    private val pending = ArrayDeque<Notification.Interstitial>()
    private val completedIds = mutableSetOf<String>()

    /** The interstitial on screen, if any. */
    var current: Notification.Interstitial? = null
        private set

    /**
     * Queues [interstitials] (those without a handler or already completed are dropped) and shows
     * the first one when none is on screen.
     */
    fun submit(interstitials: List<Notification.Interstitial>) {
        pending += interstitials.filter { it.type in handlers && it.id !in completedIds }
        if (current == null) showNext()
    }

    /**
     * The interstitial [notificationId] is done: it is not shown again, and the next one comes.
     */
    fun complete(notificationId: String) {
        completedIds += notificationId
        pending.removeAll { it.id == notificationId }
        if (current?.id == notificationId) showNext()
    }

    /**
     * Closes the current interstitial without completing it, and shows the next one.
     */
    fun dismiss() = showNext()

    private fun showNext() {
        while (true) {
            val next = pending.removeFirstOrNull()
            current = next
            if (next == null) return display(null)
            val fragment = handlers.getValue(next.type).createFragment(next)
            if (fragment != null) return display(fragment)
        }
    }
}
