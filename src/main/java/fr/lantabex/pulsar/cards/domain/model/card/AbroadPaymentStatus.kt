/*
 * Three-state status in which UNKNOWN stands apart from ACTIVATED and BLOCKED.
 */
package fr.lantabex.pulsar.cards.domain.model.card

internal enum class AbroadPaymentStatus {
    UNKNOWN,
    ACTIVATED,
    BLOCKED
}
