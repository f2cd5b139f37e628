/*
 * Shows the review interstitial for the review type that newInstance stores by name, and that type
 * picks the text. Validate and later work as in the v1 review.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.review.v2

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.domain.model.MajCCReviewType
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment

/** The review of the sole trader's file, or a targeted one. */
class ReviewInterstitialFragment : PlainInterstitialFragment() {

    /**
     * Throws if EXTRA_REVIEW_TYPE is missing or isn't a MajCCReviewType name.
     */
    private val reviewType by lazy { MajCCReviewType.valueOf(requireArguments().getString("EXTRA_REVIEW_TYPE")!!) }

    override fun title() = getString(R.string.review_interstitial_title)

    /**
     * REVIEW_EI takes the sole-trader text, and REVIEW_CC_CIBLE takes the targeted text.
     */
    override fun body() = getString(
        if (reviewType == MajCCReviewType.REVIEW_EI) R.string.review_ei_interstitial_text else R.string.review_target_interstitial_text
    )

    override fun actions() = listOf(
        getString(R.string.interstitial_validate) to ::complete,
        getString(R.string.interstitial_later) to ::later,
    )

    companion object {
        fun newInstance(notificationAckId: String, reviewType: MajCCReviewType) = ReviewInterstitialFragment().apply {
            arguments = bundleOf(EXTRA_NOTIFICATION_ACK_ID to notificationAckId, "EXTRA_REVIEW_TYPE" to reviewType.name)
        }
    }
}
