/*
 * Links the targeted review interstitial type to the v2 review fragment, which it shares with the
 * EI handler in this package.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.review.v2

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.profile.domain.model.MajCCReviewType
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class ReviewInterstitialHandler : NotificationHandler {
    override val type = NotificationTypeEnum.REVIEW_TARGET_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment? {
        // The interstitial id is passed through unchanged, and REVIEW_CC_CIBLE is the only
        // argument that differs from the EI handler's call.
        return ReviewInterstitialFragment.newInstance(interstitial.id, MajCCReviewType.REVIEW_CC_CIBLE)
    }
}
