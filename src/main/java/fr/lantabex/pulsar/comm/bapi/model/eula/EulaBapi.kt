/*
 * Single HAL resource with a title and its list of items.
 */
package fr.lantabex.pulsar.comm.bapi.model.eula

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * JSON missing title or items fails to deserialize, since neither has a default; the items key
 * fills topics.
 */
class EulaBapi @JsonCreator constructor(
    @JsonProperty("title")
    val title: String,
    @JsonProperty(value = "items")
    val topics: List<EulaItemBapi>
) : HalSingleResource()
