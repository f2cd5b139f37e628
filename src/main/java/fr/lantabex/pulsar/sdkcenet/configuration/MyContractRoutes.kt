/*
 * Two RouteKey constants for contract synthesis views, one for the list and one for detail.
 */
package fr.lantabex.pulsar.sdkcenet.configuration

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Routes for MyApi contracts
 **/
enum class MyContractRoutes : RouteKey {
    CONTRACT_SYNTHESIS_VIEWS,
    CONTRACT_SYNTHESIS_VIEWS_DETAIL
}
