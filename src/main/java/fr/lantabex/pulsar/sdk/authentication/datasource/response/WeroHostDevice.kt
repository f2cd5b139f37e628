/*
 * Describes a host device by id, name and model, each a nullable string read from the JSON key of
 * the same name.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class WeroHostDevice @JsonCreator
constructor(
    @param:JsonProperty("id")
    @get: JsonProperty("id")
    val id: String?,
    @param:JsonProperty("name")
    @get: JsonProperty("name")
    val name: String?,
    @param:JsonProperty("model")
    @get: JsonProperty("model")
    val model: String?,
)
