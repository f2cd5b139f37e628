/*
 * Groups the context, factors, phase and transaction objects that make up one output's value.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * factors keeps JSON array order, so firstFactor picks the first listed entry. Every part may be
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustMetadataValue @JsonCreator constructor(
    @field:JsonProperty("context") val context: TrustMetadataContext? = null,
    @field:JsonProperty("factors") val factors: List<TrustMetadataFactor>? = null,
    @field:JsonProperty("phase") val phase: TrustMetadataPhase? = null,
    @field:JsonProperty("transaction") val transaction: TrustMetadataTransaction? = null,
)
