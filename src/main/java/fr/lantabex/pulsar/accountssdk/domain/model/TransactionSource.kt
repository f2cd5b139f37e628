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
