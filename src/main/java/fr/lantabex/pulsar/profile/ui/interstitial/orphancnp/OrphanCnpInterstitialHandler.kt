/*
 * Maps the orphan CNP notification type to its fragment, forwarding only the interstitial id as
 * the acknowledgement id.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.orphancnp

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class OrphanCnpInterstitialHandler : NotificationHandler {

    override val type: NotificationTypeEnum = NotificationTypeEnum.ORPHAN_CNP_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment {
        // The id goes into the fragment arguments, which the fragment reads lazily.
        return OrphanCnpInterstitialFragment.newInstance(
            notificationId = interstitial.id
        )
    }

}
