/*
 * Receives an authentication success body through its no-argument constructor and annotated
 * private fields. No code here assigns those fields, so their values come only from
 * deserialization.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model

import com.fasterxml.jackson.annotation.JsonProperty

class TrustAuthenticateSuccessJson {
    @JsonProperty("realm")
    private var realm: String? = null

    @JsonProperty("successUrl")
    private var successUrl: String? = null

    @JsonProperty("tokenId")
    private var tokenId: String? = null

    /**
     * Compares tokenId, successUrl and realm, the same three fields that hashCode combines, so
     * equal instances keep equal hashes even though the order differs from the declarations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustAuthenticateSuccessJson) return false

        if (tokenId != other.tokenId) return false
        if (successUrl != other.successUrl) return false
        if (realm != other.realm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tokenId?.hashCode() ?: 0
        result = 31 * result + (successUrl?.hashCode() ?: 0)
        result = 31 * result + (realm?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrustAuthenticateSuccessJson(tokenId=$tokenId, successUrl=$successUrl, realm=$realm)"
    }
}
