/*
 * Single-method callback that hands over a Map once it is ready.
 */
package fr.lantabex.pulsar.sdk.platform.maps

fun interface MapReadyCallback {
    fun onMapReady(map: Map)
}
