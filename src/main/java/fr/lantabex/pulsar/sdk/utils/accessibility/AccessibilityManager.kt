package fr.lantabex.pulsar.sdk.utils.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager as AndroidAccessibilityManager

/** The device's accessibility services, as the app's screens need them. */
class AccessibilityManager(private val context: Context) {

    /** True while a screen reader explores the screen by touch. */
    fun isScreenReaderEnabled(): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AndroidAccessibilityManager).isTouchExplorationEnabled
}
