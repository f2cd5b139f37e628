/*
 * Singleton intraday operation that holds no data, unlike the data entries.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday

object IntradayOperationShimmering : IntradayOperation
