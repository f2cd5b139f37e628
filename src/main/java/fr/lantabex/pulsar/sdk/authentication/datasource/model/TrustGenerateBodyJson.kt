/*
 * Builds the request body for a generate call from six non-null values fixed at construction.
 * Annotations on the backing fields make the private properties serialize under the listed JSON
 * keys, with brand appearing as enseigne. The nested contextMetadata serializes as its own object,
 * and its equality takes part in this class's equals and hashCode.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model

import com.fasterxml.jackson.annotation.JsonProperty

class TrustGenerateBodyJson(
        @field:JsonProperty("code_challenge")
        private val codeChallenge: String,
        @field:JsonProperty("context_metadata")
        private val contextMetadata: TrustContextMetadata,
        @field:JsonProperty("enseigne")
        private val brand: String,
        @field:JsonProperty("login")
        private val login: String,
        @field:JsonProperty("typ_act")
        private val typAct: String,
        @field:JsonProperty("typ_srv")
        private val typSrv: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustGenerateBodyJson) return false

        if (codeChallenge != other.codeChallenge) return false
        if (contextMetadata != other.contextMetadata) return false
        if (brand != other.brand) return false
        if (login != other.login) return false
        if (typAct != other.typAct) return false
        if (typSrv != other.typSrv) return false

        return true
    }

    /**
     * Combines the fields in the order equals checks them. No field can be null, so each adds its
     * hash directly; after two steps the result is 31 * codeChallenge hash + contextMetadata hash.
     */
    override fun hashCode(): Int {
        var result = codeChallenge.hashCode()
        result = 31 * result + contextMetadata.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + typAct.hashCode()
        result = 31 * result + typSrv.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrustGenerateBodyJson(codeChallenge=$codeChallenge, contextMetadata=$contextMetadata, brand=$brand, login=$login, typAct=$typAct, typSrv=$typSrv)"
    }
}
