/*
 * Pairs the two PFM synchronization route keys with paths under the same currentUser resource; the
 * request path extends the read path by one segment.
 */
package fr.lantabex.pulsar.comm.bapi.services.feature

import fr.lantabex.pulsar.comm.RouteKey

enum class FeatureRoutes: RouteKey {
    PFM_SYNCHRONIZATION,
    PFM_SYNCHRONIZATION_REQUEST
}

val routes: Map<FeatureRoutes, String> = mapOf(
    FeatureRoutes.PFM_SYNCHRONIZATION to "feature/v1/userPfmSynchronizations/currentUser",
    FeatureRoutes.PFM_SYNCHRONIZATION_REQUEST to "feature/v1/userPfmSynchronizations/currentUser/synchronizationRequest"

)
