/*
 * Holds the confirmation output named "defaultOption" with an integer value; Jackson picks this
 * class when an output's name field reads "defaultOption".
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because the type id stays visible, name receives the JSON's "defaultOption" string; both fields
 * may be null.
 */
@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustConfirmationDefaultOptionOutput @JsonCreator constructor(
    @JsonProperty("name") override val name: String? = "defaultOption",
    @JsonProperty("value") val value: Int? = null
) : TrustConfirmationOutput()
