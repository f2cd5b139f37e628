/*
 * Pairs the only extended service route key with its relative path; unlike the money-request
 * routes, that path holds no %s placeholder.
 */
package fr.lantabex.pulsar.comm.bapi.services.extendedservice

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Extended Service Routes
 */
enum class ExtendedServiceRoutes : RouteKey {
    ACCESSIBLE_SERVICES
}

val routes: Map<ExtendedServiceRoutes, String> = mapOf(
    ExtendedServiceRoutes.ACCESSIBLE_SERVICES to
            "extendedService/v1/extendedServices/accessibleServicesCalculation",
)
