/*
 * Handle for one placed marker; remove takes it off the map.
 */
package fr.lantabex.pulsar.sdk.platform.maps

interface MapMarker {
    fun remove()
}
