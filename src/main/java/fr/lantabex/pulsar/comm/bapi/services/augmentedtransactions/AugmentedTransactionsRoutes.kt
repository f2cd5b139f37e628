/*
 * Route keys naming the two augmented transaction requests the API resolves.
 */
package fr.lantabex.pulsar.comm.bapi.services.augmentedtransactions

import fr.lantabex.pulsar.comm.RouteKey

enum class AugmentedTransactionsRoutes : RouteKey {

    SEARCH_BY_CONTRACT,

    BY_TRANSACTION_ID
}
