/*
 * Pairs a name with an integer value for a confirmation callback's input list; both are nullable
 * but have no defaults.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonProperty

@StabilityInferred(parameters = 0)
data class TrustIntInput(
    @JsonProperty("name") val name: String?,
    @JsonProperty("value") val value: Int?
)
