package fr.lantabex.pulsar.accountssdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subtypes must be declared in this package and module, and all are Parcelable.
 */
sealed class TransactionSource : Parcelable

/** A transaction booked on a checking account. */
@Parcelize
data class CheckingSource(val id: String, val label: String, val iban: String?) : TransactionSource()

/** A transaction booked on an available savings account. */
@Parcelize
data class SavingsSource(val id: String, val label: String, val iban: String?) : TransactionSource()

/** A transaction made with one of the user's cards. */
@Parcelize
data class CardSource(val id: String, val label: String) : TransactionSource()

/**
 * A global operation: one booking that groups others (a deferred card's monthly debit), whose
 * card may be active or not any more.
 */
@Parcelize
data class GlobalOperationSource(val isCardActive: Boolean) : TransactionSource()
