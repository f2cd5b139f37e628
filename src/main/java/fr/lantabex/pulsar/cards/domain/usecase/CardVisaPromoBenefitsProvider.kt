/*
 * Holds Visa promo benefits in memory. loadBenefits asks the repository for the
 * promo_benefits.json resource, and callers pass the result to updateBenefits, which is the only
 * writer of benefits.
 */
package fr.lantabex.pulsar.cards.domain.usecase

import fr.lantabex.pulsar.cards.domain.model.visabenefits.VisaPromoBenefitProspect
import fr.lantabex.pulsar.cards.domain.repository.card.CardRepository

internal class CardVisaPromoBenefitsProvider(
    private val cardRepository: CardRepository
) {
    companion object

    var benefits: List<VisaPromoBenefitProspect> = emptyList()
        private set

    fun loadBenefits() = cardRepository.getPromoBenefits("promo_benefits.json")

    fun updateBenefits(newBenefits: List<VisaPromoBenefitProspect>) {
        benefits = newBenefits
    }
}
