/*
 * A coded typology with one label; it carries statuses, types and event kinds across these models.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ShortTypologyBapi @JsonCreator constructor(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("label") val label: String? = null
)
