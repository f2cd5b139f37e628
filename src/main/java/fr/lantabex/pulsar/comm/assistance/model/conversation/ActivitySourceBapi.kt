/*
 * Holds a source's title and url as plain strings read from JSON; each is null when its key is
 * missing.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ActivitySourceBapi @JsonCreator constructor(
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("url")
    val url: String? = null
)
