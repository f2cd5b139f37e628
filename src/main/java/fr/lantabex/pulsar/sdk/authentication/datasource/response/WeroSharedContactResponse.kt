/*
 * Response holding one url string, which is left null when the JSON has no url key.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal class WeroSharedContactResponse @JsonCreator constructor(
    @JsonProperty("url") @get:JsonProperty("url") val url: String?
)
