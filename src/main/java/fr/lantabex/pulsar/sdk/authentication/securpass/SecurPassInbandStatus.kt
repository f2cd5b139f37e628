package fr.lantabex.pulsar.sdk.authentication.securpass

/**
 * Whether the strong authentication can be done on this device (in band).
 */
enum class SecurPassInbandStatus {
    ENROLLED,
    NOT_ENROLLED,
}
