package fr.lantabex.pulsar.sdk.configuration.subscriptionaccess

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Features markers for subscription management.
 *
 * @param paramKey - key to match configuration block
 */
enum class SubscriptionAccessFeatures(private val paramKey: String?) : ConfigurationKey {

    /**
     * Accessibility of 'Messages and notifications' module.
     */
    NOTIFICATION_CENTER("NotificationMessage/NotificationCenter"),

    /**
     * Check for right to make a request access to account-related functions.
     */
    MY_REQUESTS_ACCOUNT("SubscriptionManagement/MyRequestsAccount"),

    /**
     * Loading status of 'My requests' submodule.
     */
    MY_REQUESTS_MAIN("SubscriptionManagement/MyRequestsEnabled");

    /**
     * Both MY_REQUESTS keys share the SubscriptionManagement section but address separate entries.
     */
    override fun getParamKey(): String? = paramKey
}
