/*
 * Shows the LEP interstitial and fills its text with the proof years and the estimated closing
 * date, all read from the arguments that newInstance stores.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.lep

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment

class LepInterstitialFragment : PlainInterstitialFragment() {

    override fun title() = getString(R.string.lep_interstitial_title)

    /**
     * Absent years are dropped before joining. Given A and null the slot reads A; given both it
     * reads "A, B". A missing closing date becomes an empty string.
     */
    override fun body() = getString(
        R.string.lep_interstitial_text,
        listOfNotNull(arg("YEAR_JUSTIF_1"), arg("YEAR_JUSTIF_2")).joinToString(", "),
        arg("ESTIMATED_CLOSING_DATE").orEmpty(),
    )

    override fun actions() = listOf(
        getString(R.string.interstitial_validate) to ::complete,
        getString(R.string.interstitial_later) to ::later,
    )

    /**
     * Null when there are no arguments, or when the key is absent or holds null.
     */
    private fun arg(key: String) = arguments?.getString(key)

    companion object {
        fun newInstance(
            notificationAckId: String,
            idLep: String?,
            yearJustif1: String?,
            yearJustif2: String?,
            estimatedClosingDate: String?,
        ) = LepInterstitialFragment().apply {
            arguments = bundleOf(
                EXTRA_NOTIFICATION_ACK_ID to notificationAckId,
                "ID_LEP" to idLep,
                "YEAR_JUSTIF_1" to yearJustif1,
                "YEAR_JUSTIF_2" to yearJustif2,
                "ESTIMATED_CLOSING_DATE" to estimatedClosingDate,
            )
        }
    }
}
