/*
 * Identifies the transaction whose details are opened, reached either from an account at a given
 * page or from a card at a given page and incur period code, and is Parcelable so it can be passed
 * between screens.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.classic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each subclass overrides transactionId with its own constructor property, so callers can read it
 * without checking which subclass they hold.
 */
sealed class TransactionDetailsOperationInput(open val transactionId: String) : Parcelable {
    @Parcelize
    data class Account(
        val id: String,
        val page: Int,
        override val transactionId: String
    ) : TransactionDetailsOperationInput(transactionId)

    @Parcelize
    data class Card(
        val id: String,
        val incurPeriodCode: String,
        val page: Int,
        override val transactionId: String
    ) : TransactionDetailsOperationInput(transactionId)
}
