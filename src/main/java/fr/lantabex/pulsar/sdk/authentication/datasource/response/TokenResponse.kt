package fr.lantabex.pulsar.sdk.authentication.datasource.response

import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustGatewayToken

/**
 * A token as the session keeps it; [expirationDate] is in epoch milliseconds.
 */
data class TokenResponse(
    val oauthToken: String?,
    val idToken: String?,
    val tokenType: String?,
    val expirationDate: Long,
) {
    companion object {
        /** The gateway's token, expiring [TrustGatewayToken.expiresIn] seconds from now (0: already expired). */
        internal fun convertTokenResponse(token: TrustGatewayToken) = TokenResponse(
            oauthToken = token.accessToken,
            idToken = token.idToken,
            tokenType = token.tokenType,
            expirationDate = System.currentTimeMillis() + (token.expiresIn ?: 0) * 1000,
        )
    }
}
