package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Operations that return a token use Maybe, so callers must handle completion without a value as
 * well as success and error.
 */
internal interface AuthenticationManager {

    fun getToken(): Maybe<AccessToken>

    fun getStoredToken(): Maybe<AccessToken>

    fun loginWithCredentials(credentials: Credentials): Maybe<AccessToken>

    fun refreshToken(): Maybe<AccessToken>

    fun logout(): Completable

    fun saveToken(token: TokenResponse): Completable

    fun clearSession()

    fun authenticate(authentParams: AuthentRequestParameters): Maybe<AccessToken>

    fun revokeToken(token: String): Completable
}
