package fr.lantabex.pulsar.sdk.domain.interstitial

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum

/**
 * Builds the screen of the interstitials of one [type].
 */
interface NotificationHandler {
    val type: NotificationTypeEnum

    fun createFragment(interstitial: Notification.Interstitial): Fragment?
}
