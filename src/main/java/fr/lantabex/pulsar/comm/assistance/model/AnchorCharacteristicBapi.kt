/*
 * Anchor characteristics as Jackson reads them: the bank id, search settings, display texts, a
 * mode typology, a domain and the list of FAQ entries.
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every property is nullable with a null default, so a JSON key that is missing leaves that
 * property null.
 */
data class AnchorCharacteristicBapi @JsonCreator constructor(
	@JsonProperty("bankId") val bankId: String? = null,
	@JsonProperty("instantSearchEnabled") val instantSearchEnabled: Boolean? = null,
	@JsonProperty("noResultsMessage") val noResultsMessage: String? = null,
	@JsonProperty("mode") val mode: ShortTypologyBapi? = null,
	@JsonProperty("placeholder") val placeholder: String? = null,
	@JsonProperty("domain") val domain: String? = null,
	@JsonProperty("faqs") val faqs: List<FaqBapi>? = null,
)
