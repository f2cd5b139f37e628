/*
 * Wraps one FeedBackBapi under the JSON key "feedback" and extends HalSingleResource.
 */
package fr.lantabex.pulsar.comm.assistance.model.feedback

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A missing "feedback" key deserializes to a null feedback.
 */
data class CreateConversationsFeedbackRequest @JsonCreator constructor(
        @JsonProperty("feedback") val feedback: FeedBackBapi? = null
) : HalSingleResource()
