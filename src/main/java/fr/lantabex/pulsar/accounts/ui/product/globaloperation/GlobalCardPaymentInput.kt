package fr.lantabex.pulsar.accounts.ui.product.globaloperation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The global card payment (a deferred card's monthly debit) whose card transactions to show. */
@Parcelize
data class GlobalCardPaymentInput(
    val accountId: String,
    val cardId: String,
    val operationDate: String,
    val transactionId: String,
    val isCardActive: Boolean,
) : Parcelable
