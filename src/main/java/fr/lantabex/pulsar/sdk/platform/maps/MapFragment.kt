package fr.lantabex.pulsar.sdk.platform.maps

import androidx.fragment.app.Fragment

/**
 * The map part of a screen, whatever the map SDK behind it: [get] is the fragment to add to the
 * screen, [getMapAsync] hands over its [Map] once the map is ready.
 */
interface MapFragment {
    fun get(): Fragment
    fun getMapAsync(callback: MapReadyCallback)
}
