/*
 * Handles the plain Cyber EI migration notification type. It opens the shared migration fragment
 * in DEFAULT mode, passing only the interstitial id.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.migrationcyberei

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler

class CyberEiMigrationHandler : NotificationHandler {
    override val type: NotificationTypeEnum = NotificationTypeEnum.MIGRATION_CYBER_EI_TYPE

    override fun createFragment(interstitial: Notification.Interstitial): Fragment =
        CyberEiMigrationInterstitialFragment.newInstance(
            interstitialNotificationId = interstitial.id,
            type = CyberEiMigrationType.DEFAULT
        )
}
