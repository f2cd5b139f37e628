/*
 * Holds four optional Boolean indicators about CVx2 and PIN, each mapped to the JSON key of the
 * same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("UNUSED")
data class CardSynthesisViewRestitutionModalitiesBapi
/**
 * Boolean? keeps a missing key as null, distinct from an explicit false, and the data class
 * compares all four flags for equality.
 */
@JsonCreator
constructor(
    @JsonProperty("visualizeCVx2Indicator")
    @get:JsonProperty("visualizeCVx2Indicator")
    val visualizeCVx2Indicator: Boolean? = null,
    @JsonProperty("visualizePINIndicator")
    @get:JsonProperty("visualizePINIndicator")
    val visualizePINIndicator: Boolean? = null,
    @JsonProperty("digitalCVx2Indicator")
    @get:JsonProperty("digitalCVx2Indicator")
    val digitalCVx2Indicator: Boolean? = null,
    @JsonProperty("digitalPINIndicator")
    @get:JsonProperty("digitalPINIndicator")
    val digitalPINIndicator: Boolean? = null
)
