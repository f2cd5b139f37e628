/*
 * Maps each transaction route key to its relative path; the DOWNLOAD path keeps a %s slot, and
 * prepareTransactionDownload passes pfmId with that key to router.resolve.
 */
@file:JvmName("TransactionRoutesKt")

package fr.lantabex.pulsar.comm.bapi.services.transaction

internal val routePaths = mapOf(
        TransactionRoutes.SEARCH_BYCONTRACT to "/transaction/v1/transactions/search/byContract",
        TransactionRoutes.SEARCH_BYCARD to "/transaction/v1/transactions/search/byCard",
        TransactionRoutes.DOWNLOAD to "/transaction/v1/transactions/%s/prepareDownload"
)
