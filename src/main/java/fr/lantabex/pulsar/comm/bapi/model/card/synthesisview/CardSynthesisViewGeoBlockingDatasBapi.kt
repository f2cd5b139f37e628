/*
 * Wraps the list of per-zone geo blocking entries. The var lets the list be reassigned, and a null
 * list (key absent) differs from an empty one.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CardSynthesisViewGeoBlockingDatasBapi @JsonCreator constructor(
    @JsonProperty("geoBlockingDatas") @get:JsonProperty("geoBlockingDatas") var geoBlockingDatas: List<CardSynthesisViewGeoBlockingBapi>? = null
)
