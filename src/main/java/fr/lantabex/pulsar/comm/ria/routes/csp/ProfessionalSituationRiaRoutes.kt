package fr.lantabex.pulsar.comm.ria.routes.csp

import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.cache.CachedResourceKey

enum class ProfessionalSituationRiaRoutes : RouteKey {
    CSP
}

enum class ProfessionalSituationResourceKey : CachedResourceKey {
    CSP
}

/** The professional situation (CSP) static file of the RIA server. */
val professionalSituationRiaRoutes: Map<ProfessionalSituationRiaRoutes, String> = mapOf(
    ProfessionalSituationRiaRoutes.CSP to "csp/decision-making.json"
)
