package fr.lantabex.pulsar.comm.bapi.model.eula

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** One topic of the terms of use: its title and text. */
data class EulaItemBapi @JsonCreator constructor(
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("content") val content: String? = null
)
