/*
 * Callback whose JSON type is PasswordCallback, holding output name/value pairs and input slots.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The type default keeps the discriminator right when an instance is built in code rather than
 * read from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class TrustPasswordCallback @JsonCreator constructor(
        @field:JsonProperty("output") val output: List<TrustPasswordOutput>? = null,
        @field:JsonProperty("input") val input: List<TrustStringInput>? = null,
        @field:JsonProperty("type") override val type: String? = "PasswordCallback"
) : TrustCallback() {
    /**
     * Falls back to "" when output is null, output is empty, or its first value is null; for
     * example, [(name="a", value=null)] yields "".
     */
    val firstOutputValue: String
        get() = output?.firstOrNull()?.value ?: ""
}
