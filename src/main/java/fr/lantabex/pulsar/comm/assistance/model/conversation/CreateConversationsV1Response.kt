/*
 * Combines a ConversationIdentification and a ConversationCharacteristic from the keys
 * "identification" and "characteristic"; CreateConversationV1Bapi nests it under "conversation".
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Each part defaults to null on its own, so callers must null-check both.
 */
data class CreateConversationsV1Response @JsonCreator constructor(
        @JsonProperty("identification") val identification: ConversationIdentification? = null,
        @JsonProperty("characteristic") val characteristic: ConversationCharacteristic? = null
) : HalSingleResource()
