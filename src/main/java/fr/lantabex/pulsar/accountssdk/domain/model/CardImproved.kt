/*
 * Card details, either built directly or mapped from the card payload of an augmented transaction.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions.AugmentedTransactionPaymentCardCharacteristicsBapi
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

data class CardImproved(
    override val label: StringFactory,
    override val ownerName: String?,
    override val pan: String?,
    override val cardVisual: CardVisual
) : CardDetails {

    /**
     * Maps a payload that may be null. A missing product label becomes an empty label, and an
     * empty visual id becomes null. The card type is always NEUTRAL_BLUE.
     */
    constructor(dto: AugmentedTransactionPaymentCardCharacteristicsBapi?) : this(
        label = dto?.productLabel.orEmpty().toStringFactory(),
        ownerName = dto?.cardHolderName,
        pan = dto?.primaryAccountNumberMask,
        cardVisual = CardVisual(CardType.NEUTRAL_BLUE, dto?.visualId?.id?.ifEmpty { null }),
    )
}
