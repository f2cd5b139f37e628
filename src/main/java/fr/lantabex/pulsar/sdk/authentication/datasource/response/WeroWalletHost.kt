/*
 * Wallet host description made of a type string plus nested device and app objects, each of which
 * is null when absent from the JSON.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal class WeroWalletHost @JsonCreator constructor(
    @JsonProperty("type") @get:JsonProperty("type") val type: String?,
    @JsonProperty("device") @get:JsonProperty("device") val device: WeroHostDevice?,
    @JsonProperty("app") @get:JsonProperty("app") val app: WeroHostApp?
)
