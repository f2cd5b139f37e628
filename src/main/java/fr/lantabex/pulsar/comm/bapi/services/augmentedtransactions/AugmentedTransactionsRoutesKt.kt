@file:JvmName("AugmentedTransactionsRoutesKt")

package fr.lantabex.pulsar.comm.bapi.services.augmentedtransactions

/**
 * Transactions related routes
 */
val routePaths = mapOf(
    AugmentedTransactionsRoutes.SEARCH_BY_CONTRACT to "/augmentedTransaction/v1/augmentedTransactions/search/byContract",

    AugmentedTransactionsRoutes.BY_TRANSACTION_ID to "/augmentedTransaction/v1/augmentedTransactions/%s"
)
