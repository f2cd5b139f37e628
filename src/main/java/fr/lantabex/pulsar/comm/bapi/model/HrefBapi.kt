/*
 * A single link in API JSON, held as its raw href string.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class HrefBapi @JsonCreator constructor(
    @JsonProperty("href") val href: String? = null
)
