/*
 * Pairs a conversation identifier with an integer feedback value from "conversationId" and
 * "feedbackValue"; CreateConversationsFeedbackRequest nests it.
 */
package fr.lantabex.pulsar.comm.assistance.model.feedback

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * feedbackValue is a nullable Int, and no range is enforced here.
 */
data class FeedBackBapi @JsonCreator constructor(
        @JsonProperty("conversationId") val conversationId: IdentifierBapi? = null,
        @JsonProperty("feedbackValue") val feedbackValue: Int? = null
) : HalSingleResource()
