/*
 * News promotion variants: default, primary and secondary.
 */
package fr.lantabex.pulsar.promo.domain.model

enum class PromoNewsSubFeature {
    DEFAULT, PRIMARY, SECONDARY
}
