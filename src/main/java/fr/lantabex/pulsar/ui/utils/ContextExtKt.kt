package fr.lantabex.pulsar.ui.utils

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Show a message that will be read by an accessibility talk back service.
 */
fun Context.showAccessibilityAnnouncement(message: String) {
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).run {
        // sendAccessibilityEvent throws when the manager is not enabled, so nothing is sent while
        // accessibility is off.
        if (isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(message)
            sendAccessibilityEvent(event)
        }
    }
}
