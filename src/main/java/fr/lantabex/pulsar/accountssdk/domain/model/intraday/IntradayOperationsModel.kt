/*
 * Wraps intraday categories in an untyped list, so element types go unchecked.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday

data class IntradayOperationsModel(
    val categories: List<*>
)
