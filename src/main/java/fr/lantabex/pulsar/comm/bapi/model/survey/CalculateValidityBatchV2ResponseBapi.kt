/*
 * A HalSingleResource response body wrapping one batch under "calculateValidityBatch", which nests
 * characteristics, then items, then each item's characteristics.
 */
package fr.lantabex.pulsar.comm.bapi.model.survey

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class CalculateValidityBatchV2ResponseBapi
@JsonCreator
constructor(
    @get:JsonProperty("calculateValidityBatch")
    @param:JsonProperty("calculateValidityBatch")
    val calculateValidityBatch: CalculateValidityBatchBapi? = null
) : HalSingleResource()
