/*
 * Inline wrapper that uses an account id string as an account filter.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday.filter

@JvmInline
value class IntradayAccountFilterAccountId(val accountId: String) : IntradayAccountFilter
