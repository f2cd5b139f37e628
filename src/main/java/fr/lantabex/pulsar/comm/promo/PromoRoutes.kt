package fr.lantabex.pulsar.comm.promo

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Each constant's path is looked up in pathsByRoute.
 */
@Suppress("EnumNaming")
enum class PromoRoutes : RouteKey {
    /**
     * List of native ads
     */
    NATIVE_AD;
}
