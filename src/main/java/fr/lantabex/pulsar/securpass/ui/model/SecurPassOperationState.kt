package fr.lantabex.pulsar.securpass.ui.model

/**
 * How an operation to validate out of band ended.
 */
enum class SecurPassOperationState {
    CONFIRMED,
    DENIED,
    EXPIRED,
}
