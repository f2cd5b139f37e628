/*
 * Carries a list of ActivityBapi entries read from the JSON key "activities" and extends
 * HalSingleResource.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * An absent key gives null, which differs from an empty array, which gives an empty list.
 */
data class CreateConversationsActivitiesV1Response  @JsonCreator constructor(
        @JsonProperty("activities") val activities: List<ActivityBapi>? = null
): HalSingleResource(){


}
