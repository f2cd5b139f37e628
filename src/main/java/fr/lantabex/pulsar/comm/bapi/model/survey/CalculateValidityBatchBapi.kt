/*
 * Holds the batch characteristics under the JSON key "characteristics" as a subtype of
 * HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.survey

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class CalculateValidityBatchBapi
/**
 * Jackson builds instances through this constructor, and a missing key yields null.
 */
@JsonCreator
constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: CalculateValidityBatchCharacteristicsBapi? = null
) : HalInteractionResource()
