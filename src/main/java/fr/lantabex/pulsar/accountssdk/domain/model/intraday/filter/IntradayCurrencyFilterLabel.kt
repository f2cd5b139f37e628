/*
 * Inline wrapper that uses a currency label string as a currency filter.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday.filter

@JvmInline
value class IntradayCurrencyFilterLabel(val label: String) : IntradayCurrencyFilter
