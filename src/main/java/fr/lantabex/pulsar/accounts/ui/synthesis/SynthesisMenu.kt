/*
 * Holds the synthesis menu flags for coach and notifications, plus the notification drawable id.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis

import androidx.annotation.DrawableRes

internal data class SynthesisMenu(
    val isCoachEnabled: Boolean,
    val isNotificationEnabled: Boolean,
    @DrawableRes val notificationIcon: Int
)
