/*
 * Cache key for augmented transactions of a contract, distinguished by contract id and recovery
 * key.
 */
package fr.lantabex.pulsar.comm.bapi.services.augmentedtransactions

import fr.lantabex.pulsar.comm.meniga.cache.TransactionsRelatedCacheKey

data class AugmentedTransactions(
    internal val contractId: String?,
    internal val recoveryKey: String?
) : TransactionsRelatedCacheKey
