/*
 * Immutable value pairing a geographic area's code and label with its blocked flag.
 */
package fr.lantabex.pulsar.cards.domain.model.card

internal data class AbroadPaymentEntity(
    val geoAreaCode: String, val geoAreaLabel: String, val blocked: Boolean
)
