/*
 * Shows the members' general assembly vote interstitial, which the user can answer now or put off.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.agsle

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment
import fr.lantabex.pulsar.profile.ui.model.NotificationVoteAgsle

class AgsleInterstitialFragment : PlainInterstitialFragment() {

    override fun title() = getString(R.string.agsle_interstitial_title)

    override fun body() = getString(R.string.agsle_interstitial_text)

    /**
     * Voting completes the notification; later only dismisses it, so it comes back.
     */
    override fun actions() = listOf(
        getString(R.string.agsle_interstitial_vote) to ::complete,
        getString(R.string.interstitial_later) to ::later,
    )

    companion object {
        fun newInstance(vote: NotificationVoteAgsle) = AgsleInterstitialFragment().apply {
            // The notification id doubles as the acknowledgement id, and the whole vote is stored
            // as a parcelable under EXTRA_VOTE.
            arguments = bundleOf(EXTRA_NOTIFICATION_ACK_ID to vote.notificationId, "EXTRA_VOTE" to vote)
        }
    }
}
