/*
 * Holds a card as the card screens show it, and builds it from a CardSynthesisViewEntity. The
 * mapper fills the number, the formatted expiry, product label, visual, holder and account, a full
 * or dimmed status and the two outstanding amounts. Every other field keeps its default. Status
 * carries the alpha value that goes with each state.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.cards.domain.model.card.CardSynthesisViewEntity
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.cards.ui.manage.carousel.CardStatusModel
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import java.time.format.DateTimeFormatter

/** A card as the screens show it: its number, holder, visual, status and outstanding amounts. */
data class CardUiModel(
    val pan: String = "",
    val expirationDate: String = "",
    val formattedExpirationDate: StringFactory = emptyStringFactory(),
    val productLabel: StringFactory = emptyStringFactory(),
    val visualName: String = "",
    val holder: CardHolder = CardHolder(),
    val cardStatus: Status = Status.ACTIVE,
    val currentOutstandingAmount: CardOutstandingAmountModel? = null,
    val nextOutstandingAmount: CardOutstandingAmountModel? = null,
    val modulePayCardId: String = "",
    val lastUsed: String = "",
    val status: CardStatusModel? = null,
    val blockedInfo: BlockedCardInfo = BlockedCardInfo(),
    val shippingInfo: ShippingInfo = ShippingInfo(),
    val formType: CardFormType = CardFormType.PHYSICAL,
) {

    /** A card not known to be usable is shown dimmed. */
    enum class Status(val alphaCard: Float) {
        /**
         * ACTIVE keeps alpha at 1f, and INACTIVE halves it to 0.5f.
         */
        ACTIVE(1f),
        INACTIVE(0.5f)
    }

    /** The last four digits of the card number. */
    fun lastPanNumbers(): String = pan.takeLast(4)
}

/**
 * modulePayCardId, lastUsed, status, blockedInfo, shippingInfo and formType keep their defaults.
 * When toLocalDate gives null, the expiry text is empty rather than failing; otherwise it is
 * written as two-digit month, slash, two-digit year. The card counts as ACTIVE when it is active
 * or its status code is UNKNOWN, so only a known inactive status dims it. nextOutstandingAmount is
 * filled from the PREVIOUS_MONTH period.
 */
internal fun CardSynthesisViewEntity.toCardUi() = CardUiModel(
    pan = characteristics.maskedPan,
    expirationDate = expirationDate,
    formattedExpirationDate = expirationDate.toLocalDate()
        ?.let { stringFactoryOf(R.string.card_expiration_date, it.format(DateTimeFormatter.ofPattern("MM/yy"))) }
        ?: emptyStringFactory(),
    productLabel = characteristics.productLabel,
    visualName = characteristics.cardVisual,
    holder = CardHolder(
        holderName = cardUserHolder.holderName,
        holderCompanyName = cardUserHolder.companyName,
        accountName = accountName,
        accountNumber = accountNumber,
    ),
    cardStatus = if (isActive || cardStatus.statusCode == CardStatusCode.UNKNOWN) CardUiModel.Status.ACTIVE else CardUiModel.Status.INACTIVE,
    currentOutstandingAmount = findOutstandingAmount(IncurPeriod.CURRENT_MONTH),
    nextOutstandingAmount = findOutstandingAmount(IncurPeriod.PREVIOUS_MONTH),
)
