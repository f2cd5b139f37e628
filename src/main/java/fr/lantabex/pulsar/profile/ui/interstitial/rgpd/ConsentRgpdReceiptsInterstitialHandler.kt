/*
 * Maps the receipts RGPD consent interstitial type to the same consent fragment that the payment
 * handler creates.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.rgpd

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentType
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class ConsentRgpdReceiptsInterstitialHandler: NotificationHandler {

    override val type = NotificationTypeEnum.CONSENT_RGPD_RECEIPTS_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment? {
        // ConsentType.RGPD_RECEIPTS is the argument that sets this fragment apart from the one the
        // payment handler builds with only the id.
        return ConsentRgpdInterstitialFragment.newInstance(interstitial.id, ConsentType.RGPD_RECEIPTS)
    }
}
