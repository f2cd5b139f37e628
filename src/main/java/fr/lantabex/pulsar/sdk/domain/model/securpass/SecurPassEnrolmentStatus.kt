package fr.lantabex.pulsar.sdk.domain.model.securpass

import java.time.LocalDateTime

/**
 * The device's enrolment: active on the server ([isUserEnrolledActive]), made on this device and
 * validated ([isUserEnrolledLocallyOnValidation]), since [activationDate].
 */
data class SecurPassEnrolmentStatus(
    val isUserEnrolledActive: Boolean,
    val isUserEnrolledLocallyOnValidation: Boolean,
    val activationDate: LocalDateTime? = null,
)
