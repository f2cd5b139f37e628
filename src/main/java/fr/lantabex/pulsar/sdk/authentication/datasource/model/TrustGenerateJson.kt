/*
 * Deserializes the generate response through the annotated constructor, whose six parameters are
 * declared as non-null strings; extra keys are ignored. Callers can read authorize, idpHostname,
 * nonce and state. bpceAuthnId and clientId stay private and affect only equality, hashing and
 * toString.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TrustGenerateJson @JsonCreator constructor(
        @JsonProperty("authorize")
        val authorize: String,
        @JsonProperty("bpce_authn_id")
        private val bpceAuthnId: String,
        @JsonProperty("client_id")
        private val clientId: String,
        @JsonProperty("idp_hostname")
        val idpHostname: String,
        @JsonProperty("nonce")
        val nonce: String,
        @JsonProperty("state")
        val state: String
) {
    /**
     * Two responses match only when all six values match, including the private ones, so instances
     * that differ only in bpceAuthnId or clientId are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustGenerateJson) return false

        if (authorize != other.authorize) return false
        if (bpceAuthnId != other.bpceAuthnId) return false
        if (clientId != other.clientId) return false
        if (idpHostname != other.idpHostname) return false
        if (nonce != other.nonce) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Mixes the six fields in the order equals compares them, multiplying the running value by 31
     * before each addition.
     */
    override fun hashCode(): Int {
        var result = authorize.hashCode()
        result = 31 * result + bpceAuthnId.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + idpHostname.hashCode()
        result = 31 * result + nonce.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrustGenerateJson(authorize=$authorize, bpceAuthnId=$bpceAuthnId, clientId=$clientId, idpHostname=$idpHostname, nonce=$nonce, state=$state)"
    }
}
