/*
 * Registers the AGSLE interstitial for its notification type, building its fragment from the whole
 * interstitial wrapped in NotificationVoteAgsle.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.agsle

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.profile.ui.model.NotificationVoteAgsle
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class AgsleInterstitialHandler : NotificationHandler {
    override val type: NotificationTypeEnum = NotificationTypeEnum.AGSLE_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment {
        // The interstitial is passed as a whole, so the fragment gets every parameter, not only
        // the id.
        return AgsleInterstitialFragment.newInstance(NotificationVoteAgsle(interstitial))
    }
}
