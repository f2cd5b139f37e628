/*
 * Parcelable, mutable filter for card lists whose only criterion is the debit type, where ALL
 * means no filtering.
 */
package fr.lantabex.pulsar.cards.domain.model.card

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal class CardListFilters(
    var debitType: CardDebitType = CardDebitType.ALL
) : Parcelable {
    val hasDebitFilter get() = debitType != CardDebitType.ALL

    /**
     * Equality and hashCode use only debitType, so changing it on an instance already held in a
     * hash-based collection breaks lookups there.
     */
    override fun equals(other: Any?) = if (other is CardListFilters) {
        debitType == other.debitType
    } else {
        false
    }

    override fun hashCode(): Int {
        return debitType.hashCode()
    }

    override fun toString(): String {
        return "CardListFilters(debitType=$debitType)"
    }
}
