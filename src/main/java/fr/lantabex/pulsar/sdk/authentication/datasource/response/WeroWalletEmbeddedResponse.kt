package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds the paymentMeans list from a wallet's _embedded object, where the list and each of its
 * entries can be null.
 */
internal class WeroWalletEmbeddedResponse @JsonCreator constructor(
    @JsonProperty("paymentMeans") @get:JsonProperty("paymentMeans") val paymentMeans: List<WeroPaymentMeans?>?
)
