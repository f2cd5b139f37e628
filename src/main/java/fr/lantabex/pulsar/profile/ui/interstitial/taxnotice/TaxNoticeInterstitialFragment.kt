/*
 * Shows the tax-notice interstitial with fixed texts; the user can validate it or put it off.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.taxnotice

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment

class TaxNoticeInterstitialFragment : PlainInterstitialFragment() {

    override fun title() = getString(R.string.tax_notice_interstitial_title)

    override fun body() = getString(R.string.tax_notice_interstitial_text)

    /**
     * Later leaves the notification pending.
     */
    override fun actions() = listOf(
        getString(R.string.interstitial_validate) to ::complete,
        getString(R.string.interstitial_later) to ::later,
    )

    companion object {
        fun newInstance(notificationAckId: String, drcFolderId: String?) = TaxNoticeInterstitialFragment().apply {
            // The folder id may be null and is stored as given, beside the acknowledgement id.
            arguments = bundleOf(EXTRA_NOTIFICATION_ACK_ID to notificationAckId, "EXTRA_DRC_FOLDER_ID" to drcFolderId)
        }
    }
}
