/*
 * Two RouteKey constants, one for a single transaction and one for a search by contract.
 */
package fr.lantabex.pulsar.sdkcenet.configuration

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Routes for MyApi transactions
 *
 */
enum class MyTransactionRoutes : RouteKey {
    TRANSACTION,
    TRANSACTIONS_SEARCH_BY_CONTRACT,
}
