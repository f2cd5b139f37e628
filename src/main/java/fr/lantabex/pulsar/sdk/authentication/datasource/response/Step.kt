package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A step of the ICG authentication: the factor to give next ([type]: PASSWORD, SMS, EMAIL) with
 * its length bounds, or the authorization [code] once authenticated.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Step @JsonCreator constructor(
    @JsonProperty("authId") val authId: String? = null,
    @JsonProperty("type") val type: String? = null,
    @JsonProperty("min_size") val minSize: Int? = null,
    @JsonProperty("max_size") val maxSize: Int? = null,
    @JsonProperty("value") val value: String? = null,
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("error") val error: String? = null,
)
