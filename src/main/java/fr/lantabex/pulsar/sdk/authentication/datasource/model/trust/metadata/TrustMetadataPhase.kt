/*
 * Carries the phase state, fallback flag and retry counter that TrustMetadataCallback reads.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null retryCounter makes getRetryCounter return -1, and a null fallback reaches orFalse in
 * isFallback.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustMetadataPhase @JsonCreator constructor(
    @field:JsonProperty("authn_id") val authenticationId: String? = null,
    @field:JsonProperty("fallback") val fallback: Boolean? = null,
    @field:JsonProperty("retry_counter") val retryCounter: Int? = null,
    @field:JsonProperty("state") val state: String? = null,
)
