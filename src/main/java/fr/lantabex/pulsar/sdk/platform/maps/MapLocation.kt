/*
 * Immutable latitude and longitude pair used to position map markers.
 */
package fr.lantabex.pulsar.sdk.platform.maps

data class MapLocation(
        val latitude: Double,
        val longitude: Double
)
