/*
 * Pairs an anchor's identification with its characteristic; both default to new instances, so
 * AnchorItemBapi() yields non-null nested objects down to IdBapi().
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AnchorItemBapi @JsonCreator constructor(
	@JsonProperty("identification") val identification: AnchorIdentificationBapi? = AnchorIdentificationBapi(),
	@JsonProperty("characteristic") val characteristic: AnchorCharacteristicBapi? = AnchorCharacteristicBapi(),
)
