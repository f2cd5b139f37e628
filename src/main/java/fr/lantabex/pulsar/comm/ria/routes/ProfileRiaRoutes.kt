package fr.lantabex.pulsar.comm.ria.routes

import fr.lantabex.pulsar.comm.RouteKey

enum class ProfileRiaRoutes : RouteKey {
    PROFILE_INTERSTITIAL_JSON
}

/** The static JSON files of the RIA server for the profile, by route. */
val profileRiaRoutes: Map<ProfileRiaRoutes, String> = mapOf(
    ProfileRiaRoutes.PROFILE_INTERSTITIAL_JSON to "profile/interstitial.json"
)
