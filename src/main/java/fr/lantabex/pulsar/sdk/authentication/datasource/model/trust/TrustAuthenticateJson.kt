/*
 * Models one JSON response body of the trust authentication exchange, and Jackson skips any field
 * not named here. Every field defaults to null, so a body that carries only callbacks, or only
 * tokenId and successUrl, still deserializes.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class TrustAuthenticateJson @JsonCreator constructor(
        @field:JsonProperty("callbacks") val callbacks: List<TrustCallback>? = null,
        @field:JsonProperty("authId") val authId: String? = null,
        @field:JsonProperty("tokenId") private val tokenId: String? = null,
        @field:JsonProperty("successUrl") val successUrl: String? = null,
        @field:JsonProperty("realm") private val realm: String? = null
)
