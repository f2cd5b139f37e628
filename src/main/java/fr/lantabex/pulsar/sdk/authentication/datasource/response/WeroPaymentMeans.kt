/*
 * One payment means as read from JSON. The flat identifiers and display fields sit at the top
 * level, while the public key and the _embedded object are parsed into nested types. Every field
 * is nullable, so a caller must check each one before use.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key _embedded is bound to the Kotlin name embedded, and both the constructor and the
 * getter annotations name that key so that reading and writing agree.
 */
internal class WeroPaymentMeans @JsonCreator constructor(
    @JsonProperty("id") @get:JsonProperty("id") val id: String?,
    @JsonProperty("paymentSourceId") @get:JsonProperty("paymentSourceId") val paymentSourceId: String?,
    @JsonProperty("externalId") @get:JsonProperty("externalId") val externalId: String?,
    @JsonProperty("consumerPspId") @get:JsonProperty("consumerPspId") val consumerPspId: String?,
    @JsonProperty("publicKey") @get:JsonProperty("publicKey") val publicKey: WeroWalletPublicKey?,
    @JsonProperty("paymentSourceType") @get:JsonProperty("paymentSourceType") val paymentSourceType: String?,
    @JsonProperty("paymentSourceDisplayName") @get:JsonProperty("paymentSourceDisplayName") val paymentSourceDisplayName: String?,
    @JsonProperty("paymentSourceStatus") @get:JsonProperty("paymentSourceStatus") val paymentSourceStatus: String?,
    @JsonProperty("paymentSourceDisplayDigits") @get:JsonProperty("paymentSourceDisplayDigits") val paymentSourceDisplayDigits: String?,
    @JsonProperty("_embedded") @get:JsonProperty("_embedded") val embedded: WeroPaymentMeansEmbeddedResponse?
)
