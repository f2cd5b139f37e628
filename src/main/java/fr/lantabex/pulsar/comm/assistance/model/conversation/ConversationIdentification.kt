/*
 * Holds one conversation identifier read from the JSON key "conversationId", which Jackson binds
 * through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/**
 * An absent key leaves conversationId null.
 */
data class ConversationIdentification @JsonCreator constructor(
        @JsonProperty("conversationId") val conversationId: IdentifierBapi? = null
)
