// Stand-in for the map SDK (no map SDK is served on Maven Central): a plain view that lists the
// markers added to it, behind the app's own Map abstraction (sdk/platform/maps).
package fr.lantabex.pulsar.stubs.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.platform.maps.Map
import fr.lantabex.pulsar.sdk.platform.maps.MapFragment
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.platform.maps.MapMarker
import fr.lantabex.pulsar.sdk.platform.maps.MapMarkerOptions
import fr.lantabex.pulsar.sdk.platform.maps.MapReadyCallback
import org.koin.dsl.module

/** Binds the stand-in as the app's map. */
val mapStandInModule = module {
    factory<MapFragment> { StandInMapFragment() }
    factory<MapMarkerOptions> { StandInMarkerOptions() }
}

class StandInMarkerOptions : MapMarkerOptions {
    internal var markerPosition: MapLocation? = null
    internal var markerTitle: String = ""
    internal var markerColor: Int = 0
    override fun setPosition(position: MapLocation) { markerPosition = position }
    override fun setTitle(title: String) { markerTitle = title }
    override fun setColor(color: Int) { markerColor = color }
}

/** The map: one line per marker ("title (latitude, longitude)") in the marker's colour. */
class StandInMap(private val markers: ViewGroup) : Map {
    override fun addMarker(latLng: MapLocation, markerOptions: MapMarkerOptions): MapMarker {
        val options = markerOptions as StandInMarkerOptions
        val line = TextView(markers.context).apply {
            text = "${options.markerTitle} (${latLng.latitude}, ${latLng.longitude})"
            setTextColor(options.markerColor)
        }
        markers.addView(line)
        return object : MapMarker {
            override fun remove() = markers.removeView(line)
        }
    }

    override fun clear() = markers.removeAllViews()
}

class StandInMapFragment : Fragment(), MapFragment {
    private var map: StandInMap? = null
    private val waiting = mutableListOf<MapReadyCallback>()

    override fun get(): Fragment = this

    override fun getMapAsync(callback: MapReadyCallback) {
        map?.let { callback.onMapReady(it) } ?: waiting.add(callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ready = StandInMap(view as ViewGroup).also { map = it }
        waiting.toList().also { waiting.clear() }.forEach { it.onMapReady(ready) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }
}
