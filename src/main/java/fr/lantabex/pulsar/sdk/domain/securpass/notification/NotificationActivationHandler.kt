package fr.lantabex.pulsar.sdk.domain.securpass.notification

import androidx.fragment.app.Fragment
import java.time.LocalDateTime

/**
 * Decides whether to ask the user to turn notifications on, given the [dates] they were asked
 * before, and gives the screen that asks.
 */
interface NotificationActivationHandler {

    fun shouldRequestActivation(dates: List<LocalDateTime>): Boolean

    fun getActivationFragment(): Fragment
}
