/*
 * Carries one intraday operation's account, label, amount and currency as plain values.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday

data class IntradayOperationData(
    val accountNumber: String,
    val accountLabel: String,
    val amount: Double,
    val currency: String,
): IntradayOperation
