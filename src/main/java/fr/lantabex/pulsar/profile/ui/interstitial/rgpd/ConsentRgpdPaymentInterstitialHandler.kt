/*
 * Maps the payment RGPD consent interstitial type to the consent fragment that the receipts
 * handler also uses.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.rgpd

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class ConsentRgpdPaymentInterstitialHandler: NotificationHandler {

    override val type = NotificationTypeEnum.CONSENT_RGPD_PAYMENT_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment? {
        // Unlike the receipts handler, this passes no ConsentType, so the fragment is built from
        // the id alone.
        return ConsentRgpdInterstitialFragment.newInstance(interstitial.id)
    }
}
