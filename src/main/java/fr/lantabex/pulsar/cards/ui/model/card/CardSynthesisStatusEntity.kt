/*
 * Card status model for the UI: a status code and situations, a title as text or as a string
 * resource, blocking details, new-card order and delivery dates, a renewal flag and the card's
 * form.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.domain.model.card.CardBlockingReasonType
import fr.lantabex.pulsar.cards.domain.model.card.CardSynthesisSituationEntity
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import java.time.LocalDateTime

/**
 * Every property has a default, so CardSynthesisStatusEntity() yields an UNKNOWN, PHYSICAL card
 * with an empty title; formType and the cardSituations list can change after construction, and
 * copy() shares the same list instance.
 */
internal data class CardSynthesisStatusEntity(
    val statusCode: CardStatusCode = CardStatusCode.UNKNOWN,
    val cardSituations: ArrayList<CardSynthesisSituationEntity> = arrayListOf(),
    val statusTitle: String = "",
    val statusActivationCode: String? = null,
    @StringRes val statusTitleResourceId: Int? = null,
    val blockingReason: CardBlockingReasonType? = null,
    val blockedDate: LocalDateTime? = null,
    val blockedReference: String? = null,
    val wasNewCardOrdered: Boolean? = null,
    val isAutomaticManufacture: Boolean? = null,
    val newCardId: String? = null,
    val newCardOrderDate: LocalDateTime? = null,
    val plannedDeliveryDate: LocalDateTime? = null,
    val expeditionDate: LocalDateTime? = null,
    val renewalIndicator: Boolean = false,
    var formType: CardFormType = CardFormType.PHYSICAL
)
