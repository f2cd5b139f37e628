package fr.lantabex.pulsar.cards.ui.model.card

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** Why a card is blocked and what the user can do about it; empty for a card that is not blocked. */
data class BlockedCardInfo(
    val reason: StringFactory? = null,
    val action: Action? = null,
) {
    /** The one way out the card menu offers for a blocked card. */
    enum class Action { UNBLOCK, OPPOSITION, BLOCKAGES, WEB }
}
