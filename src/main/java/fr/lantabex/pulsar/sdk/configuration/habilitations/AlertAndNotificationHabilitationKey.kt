/*
 * Habilitation key for alerts and notifications, matched by constant name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class AlertAndNotificationHabilitationKey : HabilitationKey {
    ALERT_AND_NOTIFICATION_ENABLED
}
