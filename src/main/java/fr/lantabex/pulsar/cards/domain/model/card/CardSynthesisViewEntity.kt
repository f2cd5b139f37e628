/*
 * Holds the summary view of one payment card, built either from the primary constructor's defaults
 * or from an ECard through the secondary constructor. The boolean properties are computed on each
 * read from the holder type, the status code, the form type and the situation list inside
 * cardStatus. addSituation and removeSituation change that situation list in place. Because a data
 * class copy is shallow, any copy made with copy() shares the same cardStatus and sees these
 * changes. findOutstandingAmount turns a stored outstanding amount into the UI model.
 */
package fr.lantabex.pulsar.cards.domain.model.card

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.domain.model.blocking.BlockingSettingEntity
import fr.lantabex.pulsar.cards.domain.model.ecard.ECard
import fr.lantabex.pulsar.cards.ui.model.card.CardOutstandingAmountModel
import fr.lantabex.pulsar.cards.ui.model.card.CardSynthesisStatusEntity
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.domain.model.card.CardSituationCode
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/**
 * Every parameter has a default, so CardSynthesisViewEntity() gives an empty card with
 * VoidRemotePaymentEntity and no blocking setting.
 */
internal data class CardSynthesisViewEntity(
    val cardId: String = "",
    val expirationDate: String = "",

    val characteristics: CardCharacteristicsEntity = CardCharacteristicsEntity(),
    val restitutionModalities: RestitutionModalitiesEntity = RestitutionModalitiesEntity(),
    val cardUserHolder: CardUserHolderEntity = CardUserHolderEntity(),
    val accountName: String = "",
    val accountNumber: String = "",

    val cardStatus: CardSynthesisStatusEntity = CardSynthesisStatusEntity(),

    val remotePayment: RemotePaymentEntity = VoidRemotePaymentEntity,
    val abroadPayments: List<Nothing>? = null,

    val userFunctions: List<Nothing> = emptyList(),
    val cashWithdrawBlocking: CashWithdrawBlockingEntity = CashWithdrawBlockingEntity(),

    val blockingSetting: BlockingSettingEntity? = null,

    val attachedCardId: String? = null,
    val enrollmentId: String? = null,
    val eCardLimitAmount: Double? = null,
    val eCardAvailableAmount: Double? = null,

    val outstandingAmounts: List<CardOutstandingAmountEntity> = emptyList()
) {

    /**
     * The status is fixed to ECARD with form type DIGITAL, and the holder type is fixed to E_CARD.
     * So isECard is true, while isOwned, isThirdParty, isActive, isLoanCard and isSent are all
     * false.
     */
    constructor(eCard: ECard, eCardVisual: String) : this(
        cardId = eCard.cardId,
        expirationDate = eCard.expirationDate,
        remotePayment = VoidRemotePaymentEntity,
        characteristics = CardCharacteristicsEntity(eCard.cardNumber, stringFactoryOf(R.string.e_card_label), eCard.cardLabel, eCardVisual),
        cardUserHolder = CardUserHolderEntity(eCard.holderName, holderType = CardHolderType.E_CARD),
        cashWithdrawBlocking = CashWithdrawBlockingEntity(),
        restitutionModalities = RestitutionModalitiesEntity(),
        userFunctions = emptyList(),
        cardStatus = CardSynthesisStatusEntity(
            statusCode = CardStatusCode.ECARD,
            statusActivationCode = eCard.activationCode,
            formType = CardFormType.DIGITAL
        ),
        attachedCardId = eCard.attachedCardId,
        abroadPayments = null,
        blockingSetting = null,
        eCardLimitAmount = eCard.limitAmount,
        eCardAvailableAmount = eCard.availableAmount,
        outstandingAmounts = emptyList(),
        enrollmentId = eCard.enrollmentId,
    )

    val isOwned: Boolean
        get() = cardUserHolder.holderType == CardHolderType.OWNED
    val isECard: Boolean
        get() = cardStatus.statusCode == CardStatusCode.ECARD
    val isThirdParty: Boolean
        get() = cardUserHolder.holderType == CardHolderType.THIRD_PARTY
    val isActive: Boolean
        get() = cardStatus.statusCode == CardStatusCode.ACTIVE
    val isLoanCard: Boolean
        get() = cardStatus.formType == CardFormType.LOAN_CARD

    /**
     * Each has*Situation flag is true if at least one situation carries that code, so an empty
     * situation list makes all of them false.
     */
    val hasAlertSituation: Boolean
        get() = cardStatus.cardSituations.any { it.situationCode == CardSituationCode.IN_ALERT }

    val hasExtendedSituation: Boolean
        get() = cardStatus.cardSituations.any { it.situationCode == CardSituationCode.EXTENDED }

    val hasLimitedSituation: Boolean
        get() = cardStatus.cardSituations.any { it.situationCode == CardSituationCode.LIMITED }

    val hasLockedSituation: Boolean
        get() = cardStatus.cardSituations.any { it.situationCode == CardSituationCode.LOCKED }

    /**
     * isSent is true for both SENT and SENT_AGENCY.
     */
    val isSent: Boolean
        get() = cardStatus.statusCode == CardStatusCode.SENT || cardStatus.statusCode == CardStatusCode.SENT_AGENCY

    /**
     * Removes every situation with this code, not just the first one; if none match, nothing
     * changes.
     */
    fun removeSituation(cardSituation: CardSituationCode) {
        cardStatus.cardSituations.removeIf {
            it.situationCode == cardSituation
        }
    }

    /**
     * Appends without checking for duplicates, so adding LOCKED twice stores two entries, and one
     * removeSituation(LOCKED) call clears both.
     */
    fun addSituation(cardSituation: CardSituationCode, situationTitle: String = "", situationTitleRes: Int? = null) {
        cardStatus.cardSituations.add(
            CardSynthesisSituationEntity(cardSituation, situationTitle, situationTitleRes)
        )
    }

    /**
     * Returns the first entry whose period matches, or null when no entry matches, including when
     * the list is empty.
     */
    fun findOutstandingAmount(incurPeriod: IncurPeriod): CardOutstandingAmountModel? = outstandingAmounts
        .find { it.period == incurPeriod }
        ?.let { CardOutstandingAmountModel(it.period, it.amount, it.date) }

}
