package fr.lantabex.pulsar.transfer.domain.model.wero

import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroPaymentMeans
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * An account enrolled in Wero with its wallet payment means (null when the wallet has none for
 * it): the account number shown is the payment means' digits, else the account id.
 */
class WeroEnrolledAccountEntity internal constructor(account: WeroEligibleAccountItem, paymentMeans: WeroPaymentMeans?) {
    val accountName: String? = account.accountLabel
    val accountNumber: String = paymentMeans?.paymentSourceDisplayDigits ?: account.accountId
    val accountOwnerLabel: String? = account.bankingClientLabel
    val balance: Amount = Amount(account.balance)
    /** The payment means' id at the bank, by which the wallet finds it. */
    val payerId: String? = paymentMeans?.externalId
}
