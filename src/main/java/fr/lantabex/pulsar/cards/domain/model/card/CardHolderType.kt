/*
 * Public card holder types, each with a code string and a label string resource.
 */
package fr.lantabex.pulsar.cards.domain.model.card

import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.R

enum class CardHolderType(val code: String, @StringRes val label: Int) {
    OWNED("TITU", R.string.x2),
    THIRD_PARTY("TIER", R.string.A2),
    E_CARD("ECB", R.string.v2);

    companion object {
        /**
         * A null or unmatched code such as "XYZ" yields OWNED, so callers always get a value.
         */
        fun fromCode(code: String?) = entries.firstOrNull { it.code == code } ?: OWNED
    }
}
