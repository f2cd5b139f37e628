/*
 * An object's identifier in the bank API: bank code, id and core id, each of them nullable.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class IdBapi @JsonCreator constructor(
    @JsonProperty("bankCode") val bankCode: String? = null,
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("coreId") val coreId: String? = null
)
