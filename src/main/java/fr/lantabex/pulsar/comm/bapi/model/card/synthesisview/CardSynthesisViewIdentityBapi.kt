/*
 * Carries the identity section of a card synthesis view for Jackson: masked card number, holder
 * and company names, typology codes, situations, product label, visual identifier and outstanding
 * amounts. Every field is nullable and defaults to null, so absent keys stay null and missing
 * lists are not replaced by empty ones. As a plain class, it compares by reference, not by value.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.card.OutstandingAmountBapi

@Suppress("UNUSED")
class CardSynthesisViewIdentityBapi
@JsonCreator
constructor(
    @JsonProperty("primaryAccountNumberMask")
    @get:JsonProperty("primaryAccountNumberMask")
    val primaryAccountNumberMask: String? = null,
    @JsonProperty("cardHolderName")
    @get:JsonProperty("cardHolderName")
    val cardHolderName: String? = null,
    @JsonProperty("cardHolderCompanyName")
    @get:JsonProperty("cardHolderCompanyName")
    val cardHolderCompanyName: String? = null,
    @JsonProperty("cardUserType")
    @get:JsonProperty("cardUserType")
    val cardUserType: ShortTypologyBapi? = null,
    @JsonProperty("cardStatusType")
    @get:JsonProperty("cardStatusType")
    val cardStatusType: ShortTypologyBapi? = null,
    @JsonProperty("cardFormType")
    @get:JsonProperty("cardFormType")
    val cardFormType: ShortTypologyBapi? = null,
    @JsonProperty("cardSituations")
    @get:JsonProperty("cardSituations")
    val cardSituations: List<CardSynthesisViewSituationBapi>? = null,
    @JsonProperty("debitType")
    @get:JsonProperty("debitType")
    val debitType: ShortTypologyBapi? = null,
    @JsonProperty("cardUsageType")
    @get:JsonProperty("cardUsageType")
    val cardUsageType: ShortTypologyBapi? = null,
    @JsonProperty("productLabel")
    @get:JsonProperty("productLabel")
    val productLabel: String? = null,
    @JsonProperty("visualId")
    @get:JsonProperty("visualId")
    val visualId: IdentifierBapi? = null,
    @JsonProperty("outstandingAmounts")
    @get:JsonProperty("outstandingAmounts")
    val outstandingAmounts: List<OutstandingAmountBapi>? = null
)
