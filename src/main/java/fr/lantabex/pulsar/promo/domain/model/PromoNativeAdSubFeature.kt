/*
 * Native ad promotion variants: a default plus four named areas.
 */
package fr.lantabex.pulsar.promo.domain.model

enum class PromoNativeAdSubFeature {
    DEFAULT,
    ACCOUNT,
    INSURANCE,
    COACH,
    SUBSCRIPTION_MANAGEMENT
}
