/*
 * Shows the residency-tax interstitial with a fixed title and text and the base class's single
 * validate action, which completes the notification.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.residencytax

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment

class ResidencyTaxInterstitialFragment : PlainInterstitialFragment() {

    override fun title() = getString(R.string.residency_tax_interstitial_title)

    override fun body() = getString(R.string.residency_tax_interstitial_text)

    companion object {
        // The acknowledgement id is the only argument.
        fun newInstance(notificationAckId: String) = ResidencyTaxInterstitialFragment().apply {
            arguments = bundleOf(EXTRA_NOTIFICATION_ACK_ID to notificationAckId)
        }
    }
}
