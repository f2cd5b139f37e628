/*
 * Anchor identification read by Jackson; a Kotlin call without arguments sets anchorId to a new
 * IdBapi() instead of null.
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class AnchorIdentificationBapi @JsonCreator constructor(
	@JsonProperty("anchorId") val anchorId: IdBapi? = IdBapi(),
)
