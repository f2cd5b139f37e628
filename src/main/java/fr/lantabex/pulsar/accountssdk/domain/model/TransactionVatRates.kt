/*
 * Wraps a transaction's VAT rate components as their own inline type.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

@JvmInline
value class TransactionVatRates(val rates: List<TransactionVatRateComponent>)
