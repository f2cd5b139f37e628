package fr.lantabex.pulsar.sdk.domain.model

/**
 * List of possible subscription types
 */
enum class SubscriptionType {
    PRINCIPAL,
    DELEGATE,
    /**
     * Covers any subscription that is neither principal nor delegate.
     */
    UNKNOWN
}
