/*
 * Response amount in euro cents, kept as the raw JSON string rather than parsed into a number.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class EpiAmount
@JsonCreator
constructor(
    @param:JsonProperty("euroCents")
    @get: JsonProperty("euroCents")
    val euroCents: String?
)
