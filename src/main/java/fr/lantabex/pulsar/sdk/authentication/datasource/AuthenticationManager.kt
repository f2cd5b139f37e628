/*
 * Declares the reactive contract for getting, refreshing, saving and revoking tokens and for
 * driving login steps. Most calls return Maybe, so callers must handle completion with no value as
 * well as success and error.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

internal interface AuthenticationManager {

    fun getToken(): Maybe<TokenResponse>

    fun getStoredToken(): Maybe<TokenResponse>

    fun loginWithCredentials(credentials: Credentials): Maybe<DacsStep>

    fun refreshToken(): Maybe<TokenResponse>

    fun logout(): Completable

    fun saveToken(token: TokenResponse): Completable

    /**
     * Unlike the other members, this is synchronous and returns nothing.
     */
    fun clearSession()

    fun authenticate(authentParams: AuthentRequestParameters): Maybe<DacsStep>

    fun revokeToken(token: String): Completable
}
