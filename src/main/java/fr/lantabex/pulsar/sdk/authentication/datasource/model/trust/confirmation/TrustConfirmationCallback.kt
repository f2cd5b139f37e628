/*
 * Models a confirmation callback as a list of outputs, each decoded into a subclass by its name
 * field, and a list of named integer inputs.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustCallback

/**
 * Unknown JSON fields are skipped; type defaults to "ConfirmationCallback" when the class is built
 * in Kotlin without it, and it overrides the type declared by TrustCallback.
 */
@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustConfirmationCallback @JsonCreator constructor(
    @JsonProperty("output") val output: List<TrustConfirmationOutput>? = null,
    @JsonProperty("input") val input: List<TrustIntInput>? = null,
    @JsonProperty("type") override val type: String? = "ConfirmationCallback"
) : TrustCallback()
