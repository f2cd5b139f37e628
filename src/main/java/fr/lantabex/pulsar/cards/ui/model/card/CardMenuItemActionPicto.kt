package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.cards.R

/** The pictos a card menu row can show. */
enum class CardMenuItemActionPicto(@DrawableRes val icon: Int) {
    VISA_BENEFITS(R.drawable.card_placeholder),
}
