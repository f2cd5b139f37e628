/*
 * Platform map surface that adds markers at a location and clears them.
 */
package fr.lantabex.pulsar.sdk.platform.maps

interface Map {
    fun addMarker(latLng: MapLocation, markerOptions: MapMarkerOptions): MapMarker?
    fun clear()
}
