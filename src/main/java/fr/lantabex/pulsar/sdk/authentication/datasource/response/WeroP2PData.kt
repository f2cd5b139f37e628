/*
 * Peer-to-peer data as a data class, so equality, hashCode, copy and toString cover all six
 * fields.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin checks the action, displayName and shareId strings for null, so constructing with null
 * for them fails. canBePayer falls back to null only when its argument is omitted. amount is
 * nullable but has no default.
 */
data class WeroP2PData @JsonCreator
constructor(
        @param:JsonProperty("action")
        @get: JsonProperty("action")
        val action: String,
        @param:JsonProperty("displayName")
        @get: JsonProperty("displayName")
        val displayName: String,
        @param:JsonProperty("shareId")
        @get: JsonProperty("shareId")
        val shareId: String,
        @param:JsonProperty("canBePayer")
        @get: JsonProperty("canBePayer")
        val canBePayer: Boolean? = null,
        @param:JsonProperty("pro")
        @get: JsonProperty("pro")
        val pro: Boolean,
        @param:JsonProperty("amount")
        @get: JsonProperty("amount")
        val amount: Int?,
)
