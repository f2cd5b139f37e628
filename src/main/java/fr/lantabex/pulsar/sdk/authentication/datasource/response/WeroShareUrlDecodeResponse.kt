/*
 * Decoded share URL, made of a namespace and its P2P data.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class it gets value equality and copy; both fields are non-null, so a JSON body
 * without either key cannot produce an instance.
 */
internal data class WeroShareUrlDecodeResponse @JsonCreator constructor(
    @JsonProperty("namespace") @get:JsonProperty("namespace") val namespace: String,
    @JsonProperty("p2pData") @get:JsonProperty("p2pData") val p2pData: WeroP2PData
)
