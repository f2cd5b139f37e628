/*
 * Pairs a name with its metadata value as one element of the callback's output list.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * TrustMetadataCallback reads only the first element's value and never consults name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustMetadataOutput @JsonCreator constructor(
    @field:JsonProperty("name") val name: String? = null,
    @field:JsonProperty("value") val value: TrustMetadataValue? = null,
)
