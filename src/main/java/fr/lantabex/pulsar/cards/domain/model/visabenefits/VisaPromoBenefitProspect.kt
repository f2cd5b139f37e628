/*
 * Holds one Visa promo benefit's text together with its disclaimer.
 */
package fr.lantabex.pulsar.cards.domain.model.visabenefits

data class VisaPromoBenefitProspect constructor(
    val description: String,
    val disclaimer: String
)
