/*
 * Descriptive data of a read document as Jackson reads it: the title, breadcrumb, document URL and
 * device typology, each nullable with a null default.
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class ReadDocumentV1Characteristic @JsonCreator constructor(
	@JsonProperty("title") val title: String?=null,
	@JsonProperty("breadcrumb") val breadcrumb: String?=null,
	@JsonProperty("documentUrl") val documentUrl: String?=null,
	@JsonProperty("device") val device: ShortTypologyBapi?=null
)
