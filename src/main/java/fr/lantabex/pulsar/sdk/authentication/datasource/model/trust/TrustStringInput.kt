/*
 * One named input slot of a callback. This class has no ignoreUnknown, so Jackson's default
 * settings reject extra JSON fields.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal data class TrustStringInput @JsonCreator constructor(
        @field:JsonProperty("name") val name: String? = null,
        @field:JsonProperty("value") private val value: String? = null
)
