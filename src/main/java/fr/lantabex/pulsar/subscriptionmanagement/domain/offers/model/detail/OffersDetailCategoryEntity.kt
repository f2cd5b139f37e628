/*
 * Builds one offer category for the detail screen from a CMS OfferCategory plus extra cards that
 * may belong to any category. Null inputs give empty strings and empty lists, and the cards, needs
 * and help lists keep only entries whose displayOnMobile passes orFalse before they are mapped to
 * entities with the bank code.
 */
package fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.detail

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OfferCard
import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OfferCategory
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse

data class OffersDetailCategoryEntity(
    val title: String,
    val cards: List<OffersCardEntity>,
    val needs: List<OffersNeedsEntity>,
    val helps: List<OffersHelpEntity>,
    var projects: List<OffersProjectEntity>?,
    val linkLabel: String,
    val linkUrl: String,
    val footnote: String,
    val needsTitle: String
) {

    /**
     * Cards list the category's own cards first, then custom cards whose category equals this
     * title; with a null category the title is empty, so only custom cards with an empty category
     * match. Projects receive the whole unfiltered customCards list and default to an empty
     * mutable list rather than null.
     */
    constructor(
        offerCategory: OfferCategory?,
        customCards: List<OfferCard>?,
        bankCode: String?,
        cmsV1Enabled: Boolean
    ) : this(
        title = offerCategory?.title.orEmpty(),
        cards = offerCategory?.cards
            ?.filter { it.displayOnMobile.orFalse() }
            ?.map { OffersCardEntity(it, bankCode) }.orEmpty() +
                customCards
                    .orEmpty()
                    .filter { it.category == offerCategory?.title.orEmpty() && it.displayOnMobile.orFalse() }
                    .map { OffersCardEntity(it, bankCode) },
        needs = offerCategory?.needs?.filter { it.displayOnMobile.orFalse() }
            ?.map { OffersNeedsEntity(it, bankCode) }.orEmpty(),
        helps = offerCategory?.help
            ?.filter { it.displayOnMobile.orFalse() }
            ?.map { OffersHelpEntity(it, bankCode, cmsV1Enabled) }.orEmpty(),
        projects = offerCategory?.projects
            ?.map { OffersProjectEntity(it, customCards, bankCode) }?.toMutableList() ?: mutableListOf(),
        linkLabel = offerCategory?.linkToAllLabel.orEmpty(),
        linkUrl = OffersEntity.ProductLinkBuilder
            .buildLink(offerCategory?.linkToAllUrl, bankCode),
        footnote = offerCategory?.footNotes.orEmpty(),
        needsTitle = offerCategory?.needsTitle.orEmpty()
    )
}
