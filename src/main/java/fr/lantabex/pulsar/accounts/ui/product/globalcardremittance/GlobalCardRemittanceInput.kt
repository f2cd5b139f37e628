package fr.lantabex.pulsar.accounts.ui.product.globalcardremittance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The card remittance (card takings credited as one operation) whose transactions to show. */
@Parcelize
data class GlobalCardRemittanceInput(
    val transactionId: String,
    val accountId: String,
    val operationDate: String,
) : Parcelable
