/*
 * Authentication request modes, mirrored constant by constant in the SDK terminal service's
 * AuthenticationMode.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

enum class SecurPassAuthenticationMode {
    NORMAL,
    VALIDATE_OTP,
    VALIDATE_ROAMING,
    VALIDATE_RESET,
}
