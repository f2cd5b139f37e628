package fr.lantabex.pulsar.sdk.domain.model.card

/**
 * The form of a card.
 */
enum class CardFormType {
    PHYSICAL,
    DIGITAL,
    LOAN_CARD
}
