/*
 * Immutable pair of a reason code and its auto-manufacture flag.
 */
package fr.lantabex.pulsar.cards.domain.model.card

internal data class AutoManufactureReasonEntity(
    val code: String,
    val isAutoManufacture: Boolean
)
