/*
 * Holds the p2pRequests array from a list response's _embedded object; the list is null, not
 * empty, when the key is missing.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class WeroMoneyRequestEmbedded @JsonCreator
constructor(
        @param:JsonProperty("p2pRequests")
        @get: JsonProperty("p2pRequests")
        val p2pRequests: List<WeroMoneyRequestResponse>?
)
