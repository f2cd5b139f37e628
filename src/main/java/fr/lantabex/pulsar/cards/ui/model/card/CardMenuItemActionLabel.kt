/*
 * Gives each label row of the card menu its text resource. CardManageFragment makes one row per
 * entry, in declaration order, except DIGITAL_CARD_VISUALIZATION.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.R

/** The card menu's label rows, each with its text. */
enum class CardMenuItemActionLabel(@StringRes val label: Int) {
    /**
     * The one entry that CardManageFragment leaves out of its label rows.
     */
    DIGITAL_CARD_VISUALIZATION(R.string.card_menu_digital_card_visualization),
    BLOCKING(R.string.card_menu_blocking),
    THRESHOLDS(R.string.card_menu_thresholds),
    SECRET_CODE(R.string.card_menu_secret_code),
    INSURANCE(R.string.card_menu_insurance),
    BENEFITS(R.string.card_menu_benefits),
    VISA_BENEFITS(R.string.card_menu_visa_benefits),
    SERVICE_DETAILS(R.string.card_menu_service_details),
}
