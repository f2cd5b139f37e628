/*
 * Peer-to-peer payment state nested in EpiContact, holding status and updatedAt as raw nullable
 * strings, so callers interpret both.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class P2PPaymentStatus
@JsonCreator
constructor(
    @param:JsonProperty("status")
    @get: JsonProperty("status")
    val status: String?,
    @param:JsonProperty("updatedAt")
    @get: JsonProperty("updatedAt")
    val updatedAt: String?
)
