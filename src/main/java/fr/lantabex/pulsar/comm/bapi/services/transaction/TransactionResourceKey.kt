package fr.lantabex.pulsar.comm.bapi.services.transaction

import fr.lantabex.pulsar.comm.meniga.cache.TransactionsRelatedCacheKey

/** A page of a contract's transactions. */
data class TransactionResourceKey(val contractId: String, val recoveryKey: String?) : TransactionsRelatedCacheKey

/** A page of a card's transactions over an outstanding amount period. */
data class TransactionCardResourceKey(val cardId: String, val incurPeriod: String, val recoveryKey: String?) : TransactionsRelatedCacheKey
