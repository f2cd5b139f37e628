/*
 * Names the kinds of digital-card section a card management menu can show.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.models

enum class CardMenuDigitalSectionType {
    DigitalCardInfo,

    // Extended card
    ExtendedCardInfo,

    // Companion card
    CompanionCardInfo,
    CompanionCardActivationInfo,
    CompanionCardActiveInfo
}
