/*
 * Debit types, each with a code string and a label string resource.
 */
package fr.lantabex.pulsar.cards.domain.model.card

import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.R

internal enum class CardDebitType(val code: String, @StringRes val label: Int) {
    IMMEDIATE("0", R.string.m1),
    DEFERRED("1", R.string.l1),
    ALL("2", R.string.k1);

    companion object {
        /**
         * A null or unmatched code such as "9" falls back to IMMEDIATE, so the result is never
         * null.
         */
        fun fromCode(code: String?) = entries.firstOrNull { it.code == code }
            ?: IMMEDIATE
    }
}
