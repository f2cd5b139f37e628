/*
 * One name/value pair from a callback's output list. Only value is public, and
 * TrustPasswordCallback reads it from the first entry, while name stays private.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class TrustPasswordOutput @JsonCreator constructor(
        @field:JsonProperty("name") private val name: String? = null,
        @field:JsonProperty("value") val value: String? = null
)
