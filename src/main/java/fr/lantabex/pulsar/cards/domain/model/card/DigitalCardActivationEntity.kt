/*
 * Holds a card id paired with a response code string.
 */
package fr.lantabex.pulsar.cards.domain.model.card

data class DigitalCardActivationEntity(
    val cardId: String,
    val responseCode: String,
)
