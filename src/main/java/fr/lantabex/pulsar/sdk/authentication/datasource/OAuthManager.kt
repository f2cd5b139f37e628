/*
 * Holds one in-memory session token and exposes it only while it is unexpired. storeToken
 * overwrites every field, and clear resets them all.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

class OAuthManager {
    private var accessToken: String? = null
    private var idToken: String? = null
    private var tokenType: String? = null
    private var expirationDate: Long = 0

    /**
     * The comparison with currentTimeMillis means expirationDate must be in epoch milliseconds.
     * The initial 0 keeps a new instance unauthenticated.
     */
    val isAuthenticated: Boolean
        get() = accessToken != null && expirationDate > System.currentTimeMillis()

    val token: AccessToken?
        get() = if (isAuthenticated) {
            AccessToken(accessToken.orEmpty(), tokenType.orEmpty())
        } else {
            null
        }

    fun clear() {
        accessToken = null
        idToken = null
        tokenType = null
        expirationDate = 0
    }

    fun storeToken(token: TokenResponse) {
        accessToken = token.oauthToken
        idToken = token.idToken
        tokenType = token.tokenType
        expirationDate = token.expirationDate
    }
}
