package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The gateway's answer to an authorize call: where to go next ([action], e.g. the app's redirect
 * URI with the code) and how.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GatewayRedirectResponse @JsonCreator constructor(
    @JsonProperty("method") override val method: String = "GET",
    @JsonProperty("action") override val action: String? = null,
    @JsonProperty("parameters") override val parameters: Map<String, String> = emptyMap(),
) : FullRedirectResponse
