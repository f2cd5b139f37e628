/*
 * Carries two non-null metadata strings that serialize under the bpce_bank_id and bpce_media keys,
 * because the annotations sit on the backing fields. TrustGenerateBodyJson nests it as
 * context_metadata and uses its equals and hashCode in its own.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model

import com.fasterxml.jackson.annotation.JsonProperty

class TrustContextMetadata(
        @field:JsonProperty("bpce_bank_id")
        private val bpceBankId: String,
        @field:JsonProperty("bpce_media")
        private val bpceMedia: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustContextMetadata) return false

        if (bpceBankId != other.bpceBankId) return false
        if (bpceMedia != other.bpceMedia) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bpceBankId.hashCode()
        result = 31 * result + bpceMedia.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrustContextMetadata(bpceBankId=$bpceBankId, bpceMedia=$bpceMedia)"
    }
}
