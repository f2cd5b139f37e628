/*
 * Route keys for the transaction searches and the download preparation in TransactionApi.
 */
package fr.lantabex.pulsar.comm.bapi.services.transaction

import fr.lantabex.pulsar.comm.RouteKey

enum class TransactionRoutes : RouteKey {
    SEARCH_BYCONTRACT,
    SEARCH_BYCARD,
    DOWNLOAD
}
