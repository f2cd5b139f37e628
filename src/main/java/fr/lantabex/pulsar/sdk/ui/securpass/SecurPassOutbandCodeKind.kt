package fr.lantabex.pulsar.sdk.ui.securpass

/**
 * What an out-of-band code cached for SecurPass is for.
 */
enum class SecurPassOutbandCodeKind {
    ENROLMENT,
    VALIDATION,
}
