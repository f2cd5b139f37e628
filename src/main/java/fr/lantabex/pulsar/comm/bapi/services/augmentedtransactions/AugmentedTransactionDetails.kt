/*
 * Cache key identifying a single augmented transaction by its transaction id.
 */
package fr.lantabex.pulsar.comm.bapi.services.augmentedtransactions

import fr.lantabex.pulsar.comm.meniga.cache.TransactionsRelatedCacheKey

@JvmInline
value class AugmentedTransactionDetails(val transactionId: String?) : TransactionsRelatedCacheKey
