/*
 * Holds one deserialized metadata callback and reads only the first output entry's value to give
 * its first factor, retry counter and fallback flag.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustCallback
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse

/**
 * Unknown JSON keys are ignored, and type is preset to "MetadataCallback" when Kotlin code omits
 * it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustMetadataCallback @JsonCreator constructor(
    @field:JsonProperty("output") val output: List<TrustMetadataOutput>? = null,
    @field:JsonProperty("type") override val type: String? = "MetadataCallback",
) : TrustCallback() {

    /**
     * Null when output, its first entry, the value, factors or the first factor is missing, for
     * example an empty factors list.
     */
    val firstFactor: TrustMetadataFactor? get() = output?.firstOrNull()?.value?.factors?.firstOrNull()

    // -1 when no retry counter is present
    fun getRetryCounter(): Int = output?.firstOrNull()?.value?.phase?.retryCounter ?: -1

    /**
     * Reads only the first output's phase, and any missing link reaches orFalse as null.
     */
    val isFallback: Boolean get() = output?.firstOrNull()?.value?.phase?.fallback.orFalse()
}
