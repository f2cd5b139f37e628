/*
 * Route keys for the digital box endpoints, mapped to paths in MyApiRoutes.
 */
package fr.lantabex.pulsar.sdkred.comm.routes

import fr.lantabex.pulsar.comm.RouteKey

enum class MyApiDigitalBoxRoutes : RouteKey {
    VUE_DOCUMENTS,
    ELIGIBILITY,
    BINARY
}
