/*
 * Links the EI review interstitial type to the v2 review fragment, the same fragment class the
 * targeted-review handler in this package uses.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.review.v2

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.profile.domain.model.MajCCReviewType
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class ReviewEIInterstitialHandler : NotificationHandler {
    override val type = NotificationTypeEnum.REVIEW_EI_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment? {
        // REVIEW_EI is the only argument that sets this apart from the targeted-review handler,
        // which builds the same fragment with REVIEW_CC_CIBLE.
        return ReviewInterstitialFragment.newInstance(interstitial.id, MajCCReviewType.REVIEW_EI)
    }
}
