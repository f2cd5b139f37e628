/*
 * Pairs a transaction total with its optional per-category breakdown series.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class TransactionSeries(
    val totalAmount: Amount?,
    val categorySeries: List<TransactionCategorySeries>?,
)
