package fr.lantabex.pulsar.sdkcenet.configuration

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Routes for MyApi personne
 *
 */
enum class MyApiPersonneRoutes : RouteKey {
    /**
     * The only constant, so this enum holds exactly one personne route key.
     */
    PERSONNE_SEARCH_BY_ABONNEMENT_CE_NET_ID
}
