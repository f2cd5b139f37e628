package fr.lantabex.pulsar.comm.ria.routes

import fr.lantabex.pulsar.comm.RouteKey

enum class SecurPassRiaRoutes : RouteKey {
    SECURPASS_GENERIC_OPERATIONS_JSON
}

/** The static JSON files of the RIA server, by route. */
val securPassRiaRoutes: Map<SecurPassRiaRoutes, String> = mapOf(
    SecurPassRiaRoutes.SECURPASS_GENERIC_OPERATIONS_JSON to "securpass/generic-operations.json"
)
