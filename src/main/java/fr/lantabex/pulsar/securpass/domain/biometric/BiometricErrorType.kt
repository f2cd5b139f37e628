package fr.lantabex.pulsar.securpass.domain.biometric

/**
 * Kinds of error reported by the biometric checks.
 */
enum class BiometricErrorType {
    /**
     * Declaration order sets each ordinal, so reordering entries changes their ordinal values.
     */
    UNSAFE_SCREENLOCK_DISABLE,
    BIOMETRIC_UNAVAILABLE
}
