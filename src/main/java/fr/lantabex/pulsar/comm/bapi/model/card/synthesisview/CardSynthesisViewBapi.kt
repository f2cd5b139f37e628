/*
 * Gathers every section of a card's full synthesis view into one Jackson-mapped object. It nests
 * the shared card identification and characteristics types with the view-specific holder, user,
 * status, account, indicator and situation types, plus a list of outstanding amounts. Jackson
 * fills the whole tree in one pass through each class's annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.card.CardCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.model.card.OutstandingAmountBapi

/**
 * Here each JSON name matches its Kotlin name. The lists are nullable: a missing array gives null
 * while an empty array gives an empty list, so callers must handle both before iterating. Any
 * missing section leaves its field null instead of an empty object, so callers must null-check
 * each nested object. As a plain class, it has reference equality.
 */
class CardSynthesisViewBapi @JsonCreator constructor(
    @get:JsonProperty("identification")
    @param:JsonProperty("identification")
    val identification: CardIdentificationBapi? = null,
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: CardCharacteristicsBapi? = null,
    @get:JsonProperty("restitutionModalities")
    @param:JsonProperty("restitutionModalities")
    val restitutionModalities: CardSynthesisViewRestitutionModalitiesBapi? = null,
    @get:JsonProperty("cardHolder")
    @param:JsonProperty("cardHolder")
    val cardHolder: CardSynthesisViewCardHolderBapi? = null,
    @get:JsonProperty("cardUser")
    @param:JsonProperty("cardUser")
    val cardUser: CardSynthesisViewCardUserBapi? = null,
    @get:JsonProperty("cardStatus")
    @param:JsonProperty("cardStatus")
    val cardStatus: CardSynthesisViewCardStatusBapi? = null,
    @get:JsonProperty("accountCharacteristics")
    @param:JsonProperty("accountCharacteristics")
    val accountCharacteristics: CardSynthesisViewAccountCharacteristicsBapi? = null,
    @get:JsonProperty("indicators")
    @param:JsonProperty("indicators")
    val indicators: CardSynthesisViewIndicatorsBapi? = null,
    @get:JsonProperty("cardSituations")
    @param:JsonProperty("cardSituations")
    val cardSituations: List<CardSynthesisViewSituationBapi>? = null,
    @get:JsonProperty("outstandingAmounts")
    @param:JsonProperty("outstandingAmounts")
    val outstandingAmounts: List<OutstandingAmountBapi>? = null

)
