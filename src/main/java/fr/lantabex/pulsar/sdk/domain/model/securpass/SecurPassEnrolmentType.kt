/*
 * Enumerates three SecurPass enrolment kinds as plain constants that carry no code.
 */
package fr.lantabex.pulsar.sdk.domain.model.securpass

public enum class SecurPassEnrolmentType {
    LOCALLY,
    TRANSFER,
    REINSTALL
}
