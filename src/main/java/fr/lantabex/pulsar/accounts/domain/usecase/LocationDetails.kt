/*
 * Holds a merchant's name and address with optional map coordinates.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.sdk.platform.maps.MapLocation

data class LocationDetails(
    val merchantName: String,
    val merchantAddress : String,
    val coordinates: MapLocation?
)
