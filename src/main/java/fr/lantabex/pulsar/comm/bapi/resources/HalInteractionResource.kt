/*
 * Adds a JSON "response" body to HalResource, which keeps a default InteractionResponseBapi unless
 * the JSON sets one.
 */
package fr.lantabex.pulsar.comm.bapi.resources

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

open class HalInteractionResource : HalResource() {
    @JsonProperty("response")
    val response: InteractionResponseBapi = InteractionResponseBapi()
}
