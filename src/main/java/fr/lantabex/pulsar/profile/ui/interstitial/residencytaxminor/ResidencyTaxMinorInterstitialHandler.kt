/*
 * Builds the minor residency tax interstitial's fragment from its id and two values read from its
 * parameters map.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.residencytaxminor

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class ResidencyTaxMinorInterstitialHandler : NotificationHandler {
    override val type = NotificationTypeEnum.RESIDENCY_TAX_MINOR_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment? {
        val metadata = interstitial.parameters
        // A missing PRENOM or MINEURID key gives null, which the nullable cast lets through; a
        // present value of another type makes the cast throw.
        return ResidencyTaxMinorInterstitialFragment.newInstance(interstitial.id, metadata["PRENOM"] as String?, metadata["MINEURID"] as String?)
    }
}
