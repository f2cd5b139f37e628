/*
 * Keeps one token per user id in a mutable map and returns it only before its expiration time.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

class OfflineOAuthManager {
    private val tokensByUser: MutableMap<String, TokenResponse> = mutableMapOf()

    fun getToken(userId: String): AccessToken? {
        return tokensByUser[userId]?.let {
            // An expired entry yields null but stays in the map until removeToken or a later
            // putToken replaces it.
            if (it.expirationDate > System.currentTimeMillis()) {
                AccessToken(it.oauthToken.orEmpty(), it.tokenType.orEmpty())
            } else {
                null
            }
        }
    }

    fun removeToken(userId: String) {
        tokensByUser.remove(userId)
    }

    fun putToken(userId: String, token: TokenResponse) {
        tokensByUser[userId] = token
    }
}
