/*
 * Wraps the _embedded object of a payment means, pairing its consumerPsp data with its payment
 * source profile.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either nested object is null when its key is missing or set to null in the JSON.
 */
internal class WeroPaymentMeansEmbeddedResponse @JsonCreator constructor(
    @JsonProperty("consumerPsp") @get:JsonProperty("consumerPsp") val consumerPsp: WeroPaymentMeansConsumerPsp?,
    @JsonProperty("paymentSourceProfile") @get:JsonProperty("paymentSourceProfile") val paymentSourceProfile: WeroPaymentSourceProfile?
)
