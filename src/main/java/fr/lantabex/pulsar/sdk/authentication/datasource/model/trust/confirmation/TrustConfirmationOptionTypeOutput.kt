/*
 * Holds the confirmation output named "optionType" with an integer value; Jackson selects it when
 * an output's name field equals "optionType".
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The visible type id also fills name; value stays null when the JSON omits it.
 */
@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustConfirmationOptionTypeOutput @JsonCreator constructor(
    @JsonProperty("name") override val name: String? = "optionType",
    @JsonProperty("value") val value: Int? = null
) : TrustConfirmationOutput()
