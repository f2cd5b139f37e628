/*
 * One document in a read-document response, split like an anchor into identification and
 * characteristic; unlike the anchor classes, both parts default to null.
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ReadDocumentV1Bapi @JsonCreator constructor(
	@JsonProperty("identification") val identification: ReadDocumentV1Identification? = null,
	@JsonProperty("characteristic") val characteristic: ReadDocumentV1Characteristic? = null
)
