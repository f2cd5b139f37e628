/*
 * Wraps the activity's identifier as an IdBapi, bound by Jackson from the activityId key and left
 * null when that key is absent.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class ActivityIdentificationBapi @JsonCreator constructor(
    @JsonProperty("activityId")
    val activityId: IdBapi? = null
)
