package fr.lantabex.pulsar.comm.bapi.model.account

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** Links of an answer, by name. */
data class LinksBapi @JsonCreator constructor(
    @JsonProperty("self") val self: String? = null
)
