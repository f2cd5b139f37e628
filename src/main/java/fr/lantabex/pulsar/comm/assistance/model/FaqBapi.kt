/*
 * One FAQ entry listed in AnchorCharacteristicBapi.faqs, holding only its question text, which may
 * be null.
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class FaqBapi @JsonCreator constructor(
	@JsonProperty("question") val question: String? = null,
)
