/*
 * Represents one batch entry whose fields sit inside a characteristics object, so callers read
 * item.characteristics?.field.
 */
package fr.lantabex.pulsar.comm.bapi.model.survey

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CalculateValidityItemBapi
@JsonCreator
constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: CalculateValidityItemCharacteristicsBapi? = null
)
