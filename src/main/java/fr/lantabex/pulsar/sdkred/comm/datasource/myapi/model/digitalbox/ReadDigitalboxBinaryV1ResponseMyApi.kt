/*
 * Maps a JSON response whose only own field is the return code read from codeRetour.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class ReadDigitalboxBinaryV1ResponseMyApi(

	/**
	 * Response code.
	 */
	@JsonProperty("codeRetour") val code: String?
): HalResource()
