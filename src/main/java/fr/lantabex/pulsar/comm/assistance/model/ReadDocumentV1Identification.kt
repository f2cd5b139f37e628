/*
 * Identification of a read document, holding its documentId as an IdBapi that defaults to null.
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class ReadDocumentV1Identification @JsonCreator constructor(
	@JsonProperty("documentId") val documentId: IdBapi? = null,
)
