/*
 * Holds an activity's content as Jackson reads it, including nested lists of ActivityActionBapi
 * and ActivitySourceBapi. An absent key yields null, which is distinct from an empty list, zero or
 * false, and createdAt stays an unparsed string.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class ActivityCharacteristicBapi @JsonCreator constructor(
    @JsonProperty("actions")
    val actions: List<ActivityActionBapi>? = null,
    @JsonProperty("activityDisplayTimeout")
    val activityDisplayTimeout: Int? = null,
    @JsonProperty("activityFormat")
    val activityFormat: ShortTypologyBapi? = null,
    @JsonProperty("author")
    val author: ShortTypologyBapi? = null,
    @JsonProperty("content")
    val content: String? = null,
    @JsonProperty("createdAt")
    val createdAt: String? = null,
    @JsonProperty("enableQueryInput")
    val enableQueryInput: Boolean? = null,
    @JsonProperty("sources")
    val sources: List<ActivitySourceBapi>? = null
)
