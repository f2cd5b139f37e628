/*
 * Paging metadata read from a JSON response, with each key mapped one-to-one to a nullable
 * property, so a key that is absent leaves its property null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the other classes here, this one is public, so code outside the module can use it.
 */
class WeroPageResponse @JsonCreator constructor(
    @JsonProperty("size") @get:JsonProperty("size") val size: Int?,
    @JsonProperty("totalElements") @get:JsonProperty("totalElements") val totalElements: Int?,
    @JsonProperty("totalPages") @get:JsonProperty("totalPages") val totalPages: Int?,
    @JsonProperty("number") @get:JsonProperty("number") val number: Int?,
    @JsonProperty("requestedPageSize") @get:JsonProperty("requestedPageSize") val requestedPageSize: Int?,
    @JsonProperty("limitReached") @get:JsonProperty("limitReached") val limitReached: Boolean?
)
