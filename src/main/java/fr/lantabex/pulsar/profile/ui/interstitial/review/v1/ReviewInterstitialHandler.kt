/*
 * Links the review interstitial type to the v1 review fragment, which is built from the
 * interstitial id alone, with no review kind passed in.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.review.v1

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class ReviewInterstitialHandler : NotificationHandler {
    override val type = NotificationTypeEnum.REVIEW_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment? {
        return ReviewInterstitialFragment.newInstance(interstitial.id)
    }
}
