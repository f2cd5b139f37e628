/*
 * Shows the first version of the customer-file review interstitial with fixed texts; the user can
 * validate it or put it off.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.review.v1

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment

class ReviewInterstitialFragment : PlainInterstitialFragment() {

    override fun title() = getString(R.string.review_interstitial_title)

    override fun body() = getString(R.string.review_interstitial_text)

    /**
     * Validate completes the notification for good; later only dismisses it, so it shows again.
     */
    override fun actions() = listOf(
        getString(R.string.interstitial_validate) to ::complete,
        getString(R.string.interstitial_later) to ::later,
    )

    companion object {
        fun newInstance(notificationAckId: String) = ReviewInterstitialFragment().apply {
            arguments = bundleOf(EXTRA_NOTIFICATION_ACK_ID to notificationAckId)
        }
    }
}
