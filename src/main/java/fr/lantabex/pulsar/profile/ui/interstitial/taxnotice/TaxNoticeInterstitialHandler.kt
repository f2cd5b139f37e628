/*
 * Builds the tax notice interstitial's fragment from its id and an optional folder id read from
 * the interstitial's parameters.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.taxnotice

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class TaxNoticeInterstitialHandler: NotificationHandler {

    override val type = NotificationTypeEnum.TAX_NOTICE_INTERSTITIAL_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment? {
        // A missing drcFolderId key gives null through the nullable cast; a value of another type
        // makes the cast throw.
        return TaxNoticeInterstitialFragment.newInstance(interstitial.id, interstitial.parameters["drcFolderId"] as String?)
    }
}
