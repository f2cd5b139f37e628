/*
 * Read-document response that extends HalSingleResource and holds its documents under items; a
 * Kotlin call without arguments gives an empty list, not null.
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class ReadDocumentV1Response @JsonCreator constructor(
	@JsonProperty("items") val items: List<ReadDocumentV1Bapi> = emptyList(),
): HalSingleResource()
