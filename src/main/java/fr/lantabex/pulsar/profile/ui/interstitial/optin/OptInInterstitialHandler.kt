/*
 * Maps the opt-in notification type to its fragment. It turns the mailOptIn and smsOptIn string
 * parameters into booleans.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.optin

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class OptInInterstitialHandler : NotificationHandler {
    override val type = NotificationTypeEnum.OPT_IN_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment {
        return OptInInterstitialFragment.newInstance(
            notificationAckId = interstitial.id,
            mailOptIn = (interstitial.parameters["mailOptIn"] as String?).toBoolean(),
            smsOptIn = (interstitial.parameters["smsOptIn"] as String?).toBoolean(),
        )
    }
}
