/*
 * Reads a logout response that may carry one optional result string; other keys are ignored, and a
 * missing result leaves it null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TrustLogoutJson @JsonCreator constructor(
        @JsonProperty("result")
        private val result: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustLogoutJson) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // A null result hashes to 0, so every instance without a result shares that hash, which is
        // consistent with equals.
        return result?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TrustLogoutJson(result=$result)"
    }
}
