/*
 * Wallet detail read from JSON, with its identifiers and name at the top level, its host and
 * wallet public key as nested objects, and its payment means reached through _embedded.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable; the payment means list sits at embedded.paymentMeans, and embedded, the
 * list and each entry can each be null.
 */
internal class WeroWalletDetailResponse @JsonCreator constructor(
    @JsonProperty("id") @get:JsonProperty("id") val id: String?,
    @JsonProperty("walletName") @get:JsonProperty("walletName") val walletName: String?,
    @JsonProperty("consumerId") @get:JsonProperty("consumerId") val consumerId: String?,
    @JsonProperty("host") @get:JsonProperty("host") val host: WeroWalletHost?,
    @JsonProperty("walletPublicKey") @get:JsonProperty("walletPublicKey") val walletPublicKey: WeroWalletPublicKey?,
    @JsonProperty("_embedded") @get:JsonProperty("_embedded") val embedded: WeroWalletEmbeddedResponse?
)
