/*
 * Pairs an interaction response with the eligibility characteristics in one HalResource, which
 * Jackson builds through the annotated constructor.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Both fields default to null, so either JSON key may be absent.
 */
data class DigitalBoxEligibilityMyApi @JsonCreator constructor(
    @JsonProperty("response") @get:JsonProperty("response") val response: InteractionResponseBapi? = null,
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: DigitalBoxEligibilityCharacteristicsMyApi? = null
) : HalResource()
