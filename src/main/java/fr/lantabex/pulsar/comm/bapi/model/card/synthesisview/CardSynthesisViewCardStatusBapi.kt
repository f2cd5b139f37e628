/*
 * Holds the status part of a card synthesis view as a Jackson-bound object. The constructor reads
 * each JSON key of the same name, and the getters write those names back out. Every field is
 * nullable and defaults to null, so any key missing from the payload ends up null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy
 * method. Date fields are kept as raw strings and are never parsed or checked here.
 */
class CardSynthesisViewCardStatusBapi @JsonCreator constructor(
    @JsonProperty("cardStatusType") @get:JsonProperty("cardStatusType") val cardStatusType: ShortTypologyBapi? = null,
    @JsonProperty("blockedReasonType") @get:JsonProperty("blockedReasonType") val blockedReasonType: ShortTypologyBapi? = null,
    @JsonProperty("blockedDate") @get:JsonProperty("blockedDate") val blockedDate: String? = null,
    @JsonProperty("blockedReference") @get:JsonProperty("blockedReference") val blockedReference: String? = null,
    @JsonProperty("blockedOrderIndicator") @get:JsonProperty("blockedOrderIndicator") val blockedOrderIndicator: Boolean? = null,
    @JsonProperty("automaticRemanufacturingIndicator") @get:JsonProperty("automaticRemanufacturingIndicator") val automaticRemanufacturingIndicator: Boolean? = null,
    @JsonProperty("newCardId") @get:JsonProperty("newCardId") val newCardId: String? = null,
    @JsonProperty("remanufacturingOrderDate") @get:JsonProperty("remanufacturingOrderDate") val remanufacturingOrderDate: String? = null,
    @JsonProperty("plannedDeliveryDate") @get:JsonProperty("plannedDeliveryDate") val plannedDeliveryDate: String? = null,
    @JsonProperty("expeditionDate") @get:JsonProperty("expeditionDate") val expeditionDate: String? = null,
    @JsonProperty("renewalIndicator") @get:JsonProperty("renewalIndicator") val renewalIndicator: Boolean? = null,
    @JsonProperty("cardFormType") @get:JsonProperty("cardFormType") val cardFormType: ShortTypologyBapi? = null
)
