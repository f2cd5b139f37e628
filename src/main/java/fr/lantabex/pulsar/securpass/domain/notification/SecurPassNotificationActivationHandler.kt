/*
 * Decides whether the app should ask the user to turn on SecurPass notifications, and supplies the
 * onboarding fragment that makes the request. shouldRequestActivation asks only when the
 * NotificationController reports notifications as off and the given dates pass the pressure
 * thresholds picked from the configuration. Those thresholds are checked through the checkPressure
 * default inherited from CommercialPressureManager.
 */
package fr.lantabex.pulsar.securpass.domain.notification

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.securpass.notification.NotificationActivationHandler
import fr.lantabex.pulsar.sdk.utils.notification.NotificationController
import fr.lantabex.pulsar.securpass.configuration.isSecurPerso
import fr.lantabex.pulsar.securpass.configuration.usesReducedNotificationPressure
import fr.lantabex.pulsar.securpass.configuration.usesStandardNotificationPressure
import fr.lantabex.pulsar.securpass.ui.notification.onboarding.OnBoardingSecurPassNotificationFragment
import java.time.LocalDateTime

/**
 * Implementation of the SDK [NotificationActivationHandler] class for SecurPass/Secur'Perso.
 *
 * @property configuration the configuration.
 * @property notificationController the notification controller for checking whether
 * notifications are already enabled.
 */
class SecurPassNotificationActivationHandler(
    private val configuration: PulsarConfiguration,
    private val notificationController: NotificationController
) : NotificationActivationHandler, CommercialPressureManager {

    /**
     * Returns true only when the day, week and month counts are all strictly below the profile's
     * limits. For example, counts of 0, 2 and 4 pass the standard profile, since 0<1, 2<3 and 4<6.
     * A day count of 1 fails both profiles.
     */
    private fun isNotificationEligible(dates: List<LocalDateTime>) = if (!configuration.isSecurPerso()) {
        when {
            // Standard is checked first, so it wins if both pressure flags are set.
            configuration.usesStandardNotificationPressure() -> checkPressure(dates, 1, 3, 6)
            configuration.usesReducedNotificationPressure() -> checkPressure(dates, 1, 1, 3)
            else -> false
        }
    } else {
        // In case of SecurPerso, never require activation
        false
    }

    override fun getActivationFragment(): Fragment = OnBoardingSecurPassNotificationFragment.newInstance(true)

    override fun shouldRequestActivation(dates: List<LocalDateTime>): Boolean {
        // When notifications are already enabled, the check stops here and the dates are not
        // evaluated.
        return !notificationController.areNotificationsEnabled() && isNotificationEligible(dates)
    }

    companion object
}
