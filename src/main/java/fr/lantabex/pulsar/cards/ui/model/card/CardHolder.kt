package fr.lantabex.pulsar.cards.ui.model.card

import fr.lantabex.pulsar.cards.domain.model.card.CardHolderType

/** Who holds the card, how, and the account it debits. */
data class CardHolder(
    val holderName: String = "",
    val type: CardHolderType = CardHolderType.OWNED,
    val holderCompanyName: String = "",
    val accountName: String = "",
    val accountNumber: String = "",
)
