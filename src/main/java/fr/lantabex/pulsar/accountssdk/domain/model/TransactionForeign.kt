/*
 * Holds a transaction's foreign-currency amount, exchange rate and country, and builds a localized
 * label for the rate.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.accountssdk.R
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

data class TransactionForeign(
    val amount: Amount?,
    val exchangeRate: Double?,
    val country: String?,
) {

    // Exchange rate shown as an amount in the currency of the foreign amount
    val exchangeRateLabel: StringFactory?
        get() {
            val currency = amount?.currency
            // A missing rate, amount or currency gives a null label. Otherwise, for example, a
            // rate of 1.08 on a USD amount becomes Amount(1.08, USD) before it is formatted.
            val rateAmount = if (exchangeRate != null && currency != null) Amount(exchangeRate, currency) else null
            return rateAmount?.let { stringFactoryOf(R.string.x, it.formatted()) }
        }
}
