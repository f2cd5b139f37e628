package fr.lantabex.pulsar.comm

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** An answer that gives the URL where the resource itself is to be read. */
data class RedirectionResource @JsonCreator constructor(
    @JsonProperty("url") val url: String
) : RestResource
