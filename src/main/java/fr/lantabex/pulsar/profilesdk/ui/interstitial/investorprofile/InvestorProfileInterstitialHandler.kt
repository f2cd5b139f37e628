/*
 * Links the investor-profile interstitial notification type to its screen. It declares that type
 * and builds an InvestorProfileInterstitialFragment that carries the interstitial's id as its
 * acknowledgement argument.
 */
package fr.lantabex.pulsar.profilesdk.ui.interstitial.investorprofile

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

internal class InvestorProfileInterstitialHandler : NotificationHandler {

    override val type: NotificationTypeEnum = NotificationTypeEnum.INVESTOR_PROFILE_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment {
        return InvestorProfileInterstitialFragment.newInstance(interstitial.id)
    }
}
