/*
 * One entry of a profile's paymentSourceProxies list: a type, id and value triple read straight
 * from JSON, with no value checked here.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal class WeroPaymentSourceProxies @JsonCreator constructor(
    @JsonProperty("type") @get:JsonProperty("type") val type: String?,
    @JsonProperty("id") @get:JsonProperty("id") val id: String?,
    @JsonProperty("value") @get:JsonProperty("value") val value: String?
)
