/*
 * Handles the mandatory-signature Cyber EI notification type. It reuses the migration fragment in
 * MANDATORY_SIGNATURE mode, passing only the interstitial id.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.migrationcyberei

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class CyberEiSignatureHandler : NotificationHandler {
    override val type: NotificationTypeEnum = NotificationTypeEnum.MANDATORY_SIGNATURE_CYBER_EI_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment =
        CyberEiMigrationInterstitialFragment.newInstance(
            interstitialNotificationId = interstitial.id,
            type = CyberEiMigrationType.MANDATORY_SIGNATURE
        )
}
