/*
 * Status of a money request as value and at strings, read verbatim from JSON with no enum or date
 * parsing, both nullable.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class MoneyRequestStatus
@JsonCreator
constructor(
    @param:JsonProperty("value")
    @get: JsonProperty("value")
    val value: String?,
    @param:JsonProperty("at")
    @get: JsonProperty("at")
    val at: String?
)
