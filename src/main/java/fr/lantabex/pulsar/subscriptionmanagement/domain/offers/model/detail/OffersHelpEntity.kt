/*
 * Turns a CMS OfferCard into a help entry for the offers detail screen, mapping null text fields
 * to empty strings and building the product link from the bank code. Unlike OffersCardEntity, its
 * picto comes from resolveIcon, so cmsV1Enabled chooses between tagIcon and the picto text after
 * "bpce:".
 */
package fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.detail

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OfferCard
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.detail.OffersCardEntity.Companion.resolveIcon

data class OffersHelpEntity(
    override val title: String,
    val description: String,
    private val headerMobile: Boolean,
    override val deepLink: String,
    override val link: String,
    val keyInfo: String?,
    val keyData: String?,
    override val categoryClick: String,
    val titleCode: String,
    val linkToProductLabel: String,
    val displayOnMobile: String,
    val picto: String,
    val tag: String
) : OffersEntity {
    /**
     * Exposes the private headerMobile flag through the OffersEntity property.
     */
    override val isHeaderMobile: Boolean
        get() = headerMobile

    /**
     * displayOnMobile is kept as raw text rather than a flag; keyInfo and keyData are declared
     * nullable but this constructor always fills them with non-null values.
     */
    constructor(offerCard: OfferCard, bankCode: String?, cmsV1Enabled: Boolean) : this(
        title = offerCard.title.orEmpty(),
        description = offerCard.desc.orEmpty(),
        headerMobile = offerCard.headerMobile.orFalse(),
        deepLink = offerCard.linkToProductMobile.orEmpty(),
        link = OffersEntity.ProductLinkBuilder.buildLink(offerCard.linkToProduct, bankCode),
        keyInfo = offerCard.keyInfo.orEmpty(),
        keyData = offerCard.keyData.orEmpty(),
        categoryClick = offerCard.categoryClick.orEmpty(),
        titleCode = offerCard.code.orEmpty(),
        linkToProductLabel = offerCard.linkToProductLabel.orEmpty(),
        displayOnMobile = offerCard.displayOnMobile.orEmpty(),
        picto = offerCard.resolveIcon(cmsV1Enabled),
        tag = offerCard.tag.orEmpty()

    )
}
