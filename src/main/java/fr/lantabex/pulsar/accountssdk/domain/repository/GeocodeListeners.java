/*
 * Casts an arbitrary object to Geocoder.GeocodeListener, throwing ClassCastException for other
 * types and passing null through unchanged.
 */
package fr.lantabex.pulsar.accountssdk.domain.repository;

import android.location.Geocoder;

public abstract class GeocodeListeners {

    public static Geocoder.GeocodeListener asGeocodeListener(Object listener) {
        return (Geocoder.GeocodeListener) listener;
    }

}
