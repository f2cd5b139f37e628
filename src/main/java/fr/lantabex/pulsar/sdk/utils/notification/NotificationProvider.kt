package fr.lantabex.pulsar.sdk.utils.notification

/**
 * The device's push registration, when it has one.
 */
fun interface NotificationProvider {
    fun getPushId(): String?
}
