/*
 * Maps a token response body onto a read-only object whose fields all default to null, so a body
 * missing any key still maps to an instance. Unknown keys are dropped rather than causing an
 * error. Only idToken is readable from outside; the other fields serve only equality, hashing and
 * toString.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TrustAccessTokenJson @JsonCreator constructor(
        @JsonProperty("access_token")
        private val accessToken: String? = null,
        @JsonProperty("scope")
        private val scope: String? = null,
        @JsonProperty("id_token")
        val idToken: String? = null,
        @JsonProperty("token_type")
        private val tokenType: String? = null,
        @JsonProperty("expires_in")
        private val expiresIn: Long? = null,
        @JsonProperty("nonce")
        private val nonce: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustAccessTokenJson) return false

        if (accessToken != other.accessToken) return false
        if (scope != other.scope) return false
        if (idToken != other.idToken) return false
        if (tokenType != other.tokenType) return false
        if (expiresIn != other.expiresIn) return false
        if (nonce != other.nonce) return false

        return true
    }

    /**
     * Folds each field in declaration order with the factor 31, and a null field adds 0. For
     * example, if every field is null the result stays 0, which matches equals treating two
     * all-null instances as equal.
     */
    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (idToken?.hashCode() ?: 0)
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        result = 31 * result + (nonce?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrustAccessTokenJson(accessToken=$accessToken, scope=$scope, idToken=$idToken, tokenType=$tokenType, expiresIn=$expiresIn, nonce=$nonce)"
    }
}
