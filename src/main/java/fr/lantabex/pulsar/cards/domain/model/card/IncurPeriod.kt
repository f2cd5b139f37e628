package fr.lantabex.pulsar.cards.domain.model.card

import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.R

/** The debit period of a deferred-debit card's outstanding amounts, by its server code. */
enum class IncurPeriod(val code: String, @StringRes val title: Int) {
    CURRENT_MONTH("0", R.string.outstanding_amounts_current_month),
    PREVIOUS_MONTH("1", R.string.outstanding_amounts_previous_month)
}
