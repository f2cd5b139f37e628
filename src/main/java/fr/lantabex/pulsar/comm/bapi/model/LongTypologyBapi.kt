/*
 * A coded typology with short and long labels; ShortTypologyBapi keeps a single label instead.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class LongTypologyBapi @JsonCreator constructor(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("shortLabel") val shortLabel: String? = null,
    @JsonProperty("longLabel") val longLabel: String? = null
)
