package fr.lantabex.pulsar.sdk.utils.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The app's notifications as the system has them.
 */
class NotificationController(private val context: Context) {

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
