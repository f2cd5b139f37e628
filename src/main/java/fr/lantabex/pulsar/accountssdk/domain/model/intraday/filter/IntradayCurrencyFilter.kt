/*
 * Sealed choice of currency filter: a specific label or none.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday.filter

sealed interface IntradayCurrencyFilter
