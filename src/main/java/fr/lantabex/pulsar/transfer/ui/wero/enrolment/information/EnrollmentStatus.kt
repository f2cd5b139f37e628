/*
 * Three mutually exclusive enrolment statuses, ordered ACTIVE, PASSIVE, ALREADY_ENROLLED.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.information

internal enum class EnrollmentStatus {
    ACTIVE,
    PASSIVE,
    ALREADY_ENROLLED;
}
