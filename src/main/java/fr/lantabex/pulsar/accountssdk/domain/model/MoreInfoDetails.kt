/*
 * Extra details for a transfer. Only reference is non-null, and vatRate and isCreditTransaction
 * have defaults.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

interface MoreInfoDetails : TransferRelatedDetails {

    val description: String?
    val totalAmount: Amount?
    val fee: Amount?
    val merchantName: String?
    val vatRate: String?
        get() = null
    val originalAmount: Amount?
    val location: String?
    val note: String?
    val reference: String
    val isCreditTransaction: Boolean
        get() = false

    /**
     * True for card payments in either direction and for cash withdrawals, judged by the type
     * property alone.
     */
    fun isCardOrWithdrawal() = type == TransactionType.CardPaymentIn
            || type == TransactionType.CardPaymentOut
            || type == TransactionType.MoneyWithdrawal
}
