/*
 * Pairs a geographic zone type with its blocking flag, bound to JSON by the same names. Data class
 * equality covers only these two fields, not members inherited from HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class CardSynthesisViewGeoBlockingBapi @JsonCreator constructor(
    @JsonProperty("zoneType") @get:JsonProperty("zoneType") val zoneType: ShortTypologyBapi? = null,
    @JsonProperty("indicator") @get:JsonProperty("indicator") val indicator: Boolean? = null
) : HalSingleResource()
