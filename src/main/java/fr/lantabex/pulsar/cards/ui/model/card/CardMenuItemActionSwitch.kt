package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.R

/** The card menu's switch rows, each with its text. */
enum class CardMenuItemActionSwitch(@StringRes val label: Int) {
    LOCKING(R.string.card_menu_locking),
    ABROAD_PAYMENT(R.string.card_menu_abroad_payment),
    DIGITAL_ABROAD_PAYMENT(R.string.card_menu_digital_abroad_payment),
}
