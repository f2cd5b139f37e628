/*
 * Maps the single promo route, NATIVE_AD, to its URL path.
 */
package fr.lantabex.pulsar.comm.promo

val pathsByRoute = mapOf(
        PromoRoutes.NATIVE_AD to "/bpce-autopromo/"
)
