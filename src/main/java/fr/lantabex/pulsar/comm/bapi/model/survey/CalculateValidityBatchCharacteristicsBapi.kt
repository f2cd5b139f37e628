/*
 * Carries the list of per-item validity entries for a batch under "calculateValidityItems".
 */
package fr.lantabex.pulsar.comm.bapi.model.survey

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CalculateValidityBatchCharacteristicsBapi
/**
 * A missing list arrives as null, not as an empty list.
 */
@JsonCreator
constructor(
    @get:JsonProperty("calculateValidityItems")
    @param:JsonProperty("calculateValidityItems")
    val calculateValidityItems: List<CalculateValidityItemBapi>? = null
)
