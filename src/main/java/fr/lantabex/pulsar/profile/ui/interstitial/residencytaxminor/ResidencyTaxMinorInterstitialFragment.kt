/*
 * Shows the residency-tax interstitial for a minor and names them in its text; it keeps the base
 * class's single validate action.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.residencytaxminor

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment

/** The tax residency of the minor the notification names (first name, id). */
class ResidencyTaxMinorInterstitialFragment : PlainInterstitialFragment() {

    override fun title() = getString(R.string.residency_tax_interstitial_title)

    /**
     * A missing first name leaves an empty string in the text rather than null.
     */
    override fun body() = getString(R.string.residency_tax_minor_interstitial_text, arguments?.getString("EXTRA_FIRST_NAME").orEmpty())

    companion object {
        fun newInstance(notificationAckId: String, firstName: String?, minorId: String?) =
            ResidencyTaxMinorInterstitialFragment().apply {
                // A null first name or id is accepted and stored as null.
                arguments = bundleOf(
                    EXTRA_NOTIFICATION_ACK_ID to notificationAckId,
                    "EXTRA_FIRST_NAME" to firstName,
                    "EXTRA_MINOR_ID" to minorId,
                )
            }
    }
}
