/*
 * Turns a CMS OfferCard into a card model for the offers detail screen, mapping each null text
 * field except picto to an empty string. The companion's resolveIcon extension is also used by
 * OffersHelpEntity to pick an icon from the cmsV1Enabled flag.
 */
package fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.detail

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OfferCard
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse

data class OffersCardEntity(
    val code: String,
    override val title: String,
    val description: String,
    private val headerMobile: Boolean,
    override val deepLink: String,
    override val link: String,
    val keyInfo: String,
    val keyData: String,
    override val categoryClick: String,
    val picto: String?,
    val imageSrc: String
) : OffersEntity {

    companion object {
        /**
         * When the flag is off, the text after "bpce:" is kept, so "bpce:card" gives "card"; a
         * picto without that prefix is returned whole.
         */
        fun OfferCard.resolveIcon(cmsV1Enabled: Boolean): String {
            return if (cmsV1Enabled) {
                tagIcon.orEmpty()
            } else {
                picto?.substringAfter("bpce:").orEmpty()
            }
        }
    }

    override val isHeaderMobile: Boolean
        get() = headerMobile

    /**
     * Here picto stays null when absent, and only its prefix changes, so "bpce:card" becomes
     * "picto_card".
     */
    constructor(offerCard: OfferCard, bankCode: String?) : this(
        code = offerCard.code.orEmpty(),
        title = offerCard.title.orEmpty(),
        description = offerCard.desc.orEmpty(),
        headerMobile = offerCard.headerMobile.orFalse(),
        deepLink = offerCard.linkToProductMobile.orEmpty(),
        link = OffersEntity.ProductLinkBuilder.buildLink(offerCard.linkToProduct, bankCode),
        keyInfo = offerCard.keyInfo.orEmpty(),
        keyData = offerCard.keyData.orEmpty(),
        categoryClick = offerCard.categoryClick.orEmpty(),
        picto = offerCard.picto?.replace("bpce:", "picto_"),
        imageSrc = offerCard.imageSrc.orEmpty()
    )
}
