/*
 * Pairs an activity's characteristic and identification parts, each bound by Jackson from its own
 * JSON key and left null when that key is missing.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ActivityBapi @JsonCreator constructor(
    @JsonProperty("characteristic")
    val characteristic: ActivityCharacteristicBapi? = null,
    @JsonProperty("identification")
    val identification: ActivityIdentificationBapi? = null
)
