/*
 * Sealed marker type, so its implementations must sit in this package and module.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday

sealed interface IntradayOperation
