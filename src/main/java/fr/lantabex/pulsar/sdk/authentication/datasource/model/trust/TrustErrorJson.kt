/*
 * Holds the code, message and reason of an error response. The fields are private and non-null,
 * yet they still take part in the generated toString, equals and hashCode.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class TrustErrorJson @JsonCreator constructor(
        @field:JsonProperty("code") private val code: Int,
        @field:JsonProperty("message") private val message: String,
        @field:JsonProperty("reason") private val reason: String
)
