package fr.lantabex.pulsar.sdk.domain.interstitial

import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum

/**
 * A notification the server sends to the app.
 */
sealed class Notification {

    /**
     * A screen to show at start-up, by a handler of its [type], until it is completed.
     */
    data class Interstitial(
        val id: String,
        val type: NotificationTypeEnum,
        val parameters: Map<String, Any?> = emptyMap(),
    ) : Notification()
}
