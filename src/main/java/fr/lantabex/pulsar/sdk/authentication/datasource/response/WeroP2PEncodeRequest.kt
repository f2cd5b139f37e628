/*
 * Request body for a P2P encode call, written to JSON through the annotated getters and read back
 * through the annotated constructor under the same keys.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only action must be passed; every other field defaults to null when left out.
 */
internal class WeroP2PEncodeRequest @JsonCreator constructor(
    @JsonProperty("action") @get:JsonProperty("action") val action: String?,
    @JsonProperty("consumerId") @get:JsonProperty("consumerId") val consumerId: String? = null,
    @JsonProperty("paymentSourceProfileId") @get:JsonProperty("paymentSourceProfileId") val paymentSourceProfileId: String? = null,
    @JsonProperty("currency") @get:JsonProperty("currency") val currency: String? = null,
    @JsonProperty("amount") @get:JsonProperty("amount") val amount: Int? = null
)
