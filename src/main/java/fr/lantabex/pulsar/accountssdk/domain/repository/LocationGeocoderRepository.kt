package fr.lantabex.pulsar.accountssdk.domain.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import java.util.Optional

/** Finds where a place is from its name and address, with the platform's geocoder. */
class LocationGeocoderRepository(private val context: Context) {

    /**
     * The position of the first place found for [query]; empty when the device has no geocoder or
     * nothing is found. A geocoder failure fails the Single.
     */
    fun getLocation(query: String): Single<Optional<MapLocation>> = Single.create { emitter ->
        if (!Geocoder.isPresent()) {
            emitter.onSuccess(Optional.empty())
            return@create
        }
        val geocoder = Geocoder(context, Locale.FRANCE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = emitter.onSuccess(addresses.toLocation())

                override fun onError(errorMessage: String?) {
                    emitter.tryOnError(IllegalStateException(errorMessage))
                }
            })
        } else {
            @Suppress("DEPRECATION")
            emitter.onSuccess(geocoder.getFromLocationName(query, 1).orEmpty().toLocation())
        }
    }

    private fun List<Address>.toLocation(): Optional<MapLocation> =
        Optional.ofNullable(firstOrNull()?.let { MapLocation(it.latitude, it.longitude) })
}
