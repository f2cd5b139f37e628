/*
 * Mutable marker settings for position, title and integer color before adding.
 */
package fr.lantabex.pulsar.sdk.platform.maps

interface MapMarkerOptions {
    fun setPosition(position: MapLocation)
    fun setTitle(title: String)
    fun setColor(color: Int)
}
