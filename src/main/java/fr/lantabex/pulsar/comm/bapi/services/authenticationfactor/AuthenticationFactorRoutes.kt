/*
 * Route keys for the five authentication-factor calls; each has a path in this package's
 * routePaths.
 */
package fr.lantabex.pulsar.comm.bapi.services.authenticationfactor

import fr.lantabex.pulsar.comm.RouteKey

enum class AuthenticationFactorRoutes: RouteKey {
    CHECK_STATUS,
    START_ENROLMENT,
    ENROLMENT_REQUEST,
    FINALIZE_ENROLMENT,
    CLOSE,
}
