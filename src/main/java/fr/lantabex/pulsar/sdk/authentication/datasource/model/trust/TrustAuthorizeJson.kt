/*
 * Holds the authenticate_url read from an authorize response; it stays null when the JSON omits
 * it, and other fields are ignored.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class TrustAuthorizeJson @JsonCreator constructor(
        @field:JsonProperty("authenticate_url") val authenticateUrl: String? = null
)
