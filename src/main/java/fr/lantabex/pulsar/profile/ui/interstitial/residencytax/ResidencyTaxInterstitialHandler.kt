/*
 * Maps the residency tax interstitial notification type to the fragment that shows it, passing
 * along only the interstitial's id.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.residencytax

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class ResidencyTaxInterstitialHandler: NotificationHandler {
    /**
     * Notification type this handler declares through the NotificationHandler interface.
     */
    override val type = NotificationTypeEnum.RESIDENCY_TAX_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment? {
        return ResidencyTaxInterstitialFragment.newInstance(interstitial.id)
    }
}
