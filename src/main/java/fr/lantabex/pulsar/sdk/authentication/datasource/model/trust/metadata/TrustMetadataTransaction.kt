/*
 * Holds the transaction's friendly name inside a metadata value.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * friendly_name is the only mapped key, and other transaction keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustMetadataTransaction @JsonCreator constructor(
    @field:JsonProperty("friendly_name") val friendlyName: String? = null,
)
