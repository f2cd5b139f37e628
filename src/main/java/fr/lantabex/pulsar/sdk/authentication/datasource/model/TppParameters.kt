/*
 * Holds the four values that describe a third-party redirect request and compares them by value.
 * Two instances with equal uri, clientId, redirectUri and state are interchangeable as map keys or
 * set elements.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model

class TppParameters(
        val uri: String,
        val clientId: String,
        val redirectUri: String,
        val state: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TppParameters) return false

        if (uri != other.uri) return false
        if (clientId != other.clientId) return false
        if (redirectUri != other.redirectUri) return false
        // A null state equals only another null state, and hashCode gives it 0.
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + redirectUri.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TppParameters(uri=$uri, clientId=$clientId, redirectUri=$redirectUri, state=$state)"
    }
}
