/*
 * Maps the LEP notification type to its fragment. It copies the interstitial id and four named
 * entries of the parameters map into the fragment's factory arguments.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.lep

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class LepInterstitialHandler : NotificationHandler {
    override val type: NotificationTypeEnum = NotificationTypeEnum.LEP_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment {
        // Each "as String?" gives null when the key is absent, but throws ClassCastException if a
        // value is present and is not a String.
        return LepInterstitialFragment.newInstance(
            notificationAckId = interstitial.id,
            idLep = interstitial.parameters["IdLep"] as String?,
            yearJustif1 = interstitial.parameters["AnneeJustif1"] as String?,
            yearJustif2 = interstitial.parameters["AnneeJustif2"] as String?,
            estimatedClosingDate = interstitial.parameters["DateClotureEstimee"] as String?
        )
    }
}
