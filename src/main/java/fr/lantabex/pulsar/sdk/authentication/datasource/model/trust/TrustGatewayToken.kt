/*
 * Maps a token response whose field names follow the OAuth 2.0 token response. Every field is
 * nullable and has no default, so any entry missing from the body comes through as null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class TrustGatewayToken @JsonCreator constructor(
        @field:JsonProperty("access_token") val accessToken: String?,
        @field:JsonProperty("expires_in") val expiresIn: Long?,
        @field:JsonProperty("id_token") val idToken: String?,
        @field:JsonProperty("scope") private val scope: String?,
        @field:JsonProperty("token_type") val tokenType: String?
)
