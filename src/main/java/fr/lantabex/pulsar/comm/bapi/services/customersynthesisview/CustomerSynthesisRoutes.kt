/*
 * Route keys for the customer synthesis view, mapped to a path in this package's routes map.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersynthesisview

import fr.lantabex.pulsar.comm.RouteKey

enum class CustomerSynthesisRoutes : RouteKey {
    SYNTHESIS_VIEW
}
