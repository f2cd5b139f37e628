/*
 * Holds the confirmation output named "prompt", whose value is a single string; Jackson selects
 * this class when an output's name field equals "prompt".
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The visible type id also fills name; unknown fields are ignored.
 */
@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustConfirmationPromptOutput @JsonCreator constructor(
    @JsonProperty("name") override val name: String? = "prompt",
    @JsonProperty("value") val value: String? = null
) : TrustConfirmationOutput()
