package fr.lantabex.pulsar.accountssdk.domain.model

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.accountssdk.R

/** How a card looks: its fallback [icon] and the id of its visual on the server ([url]), if any. */
data class CardVisual(val icon: CardType, val url: String?)

/** The card pictures shown when a card has no visual of its own. */
enum class CardType(@DrawableRes val resId: Int) {
    NEUTRAL_BLUE(R.drawable.card_neutral_blue)
}
