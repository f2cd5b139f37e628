package fr.lantabex.pulsar.sdk.domain.model.card

/**
 * The status of a card.
 */
enum class CardStatusCode {
    ACTIVE,
    ECARD,
    SENT,
    SENT_AGENCY,
    UNKNOWN
}
