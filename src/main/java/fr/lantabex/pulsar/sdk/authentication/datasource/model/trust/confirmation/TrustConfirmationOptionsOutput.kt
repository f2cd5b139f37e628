/*
 * Holds the confirmation output named "options", whose value is a list of strings rather than a
 * number; Jackson selects it by that name.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * For example, {"name":"options","value":["Yes","No"]} yields name "options" and a two-item value
 * list.
 */
@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustConfirmationOptionsOutput @JsonCreator constructor(
    @JsonProperty("name") override val name: String? = "options",
    @JsonProperty("value") val value: List<String>? = null
) : TrustConfirmationOutput()
