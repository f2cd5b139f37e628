/*
 * Wraps a CreateConversationsV1Response under the JSON key "conversation" and extends
 * HalSingleResource.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A missing or null "conversation" key gives a null property instead of failing deserialization.
 */
data class CreateConversationV1Bapi @JsonCreator constructor(
        @JsonProperty("conversation") val conversation: CreateConversationsV1Response? = null
) : HalSingleResource() {
}
