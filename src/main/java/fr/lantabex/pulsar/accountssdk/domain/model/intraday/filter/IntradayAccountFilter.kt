/*
 * Sealed choice of account filter: a specific account id or none.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday.filter

sealed interface IntradayAccountFilter
