package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.datasource.UniqueIdProvider
import fr.lantabex.pulsar.sdk.utils.analytics.performance.AnalyticsProvider
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The user's session: logs in through the [authenticationManager] and keeps the token in the
 * [oAuthManager]; the registered callbacks run at login, logout and expiry.
 */
class SessionManager internal constructor(
    private val authenticationManager: AuthenticationManager,
    private val authenticationRegister: AuthenticationRegister,
    private val oAuthManager: OAuthManager,
    private val offlineOAuthManager: OfflineOAuthManager,
    private val cacheManager: CacheManager,
    private val removeUserRegister: RemoveUserRegister,
    private val uniqueIdProvider: UniqueIdProvider,
    private val analyticsProvider: AnalyticsProvider,
    private val schedulerProvider: SchedulerProvider,
    private val configuration: PulsarConfiguration,
) : TokenProvider {

    /** Starts an authentication: a new session id, then the first factor to give. */
    fun startAuthentication(params: AuthentRequestParameters): Maybe<DacsStep> {
        uniqueIdProvider.generateId()
        return authenticationManager.authenticate(params)
    }

    /**
     * Gives a factor. Once authenticated the token is kept, and the login callbacks run before the
     * success is emitted.
     */
    fun login(credentials: Credentials): Maybe<DacsStep> =
        authenticationManager.loginWithCredentials(credentials).flatMap { step ->
            val token = (step as? DacsStep.Success)?.token
            if (token == null) Maybe.just(step) else openSession(token).andThen(Maybe.just(step))
        }

    private fun openSession(token: TokenResponse): Completable = Completable.fromAction {
        oAuthManager.storeToken(token)
        analyticsProvider.setUserId(configuration.user.userId)
    }.andThen(authenticationRegister.run { it.addShortcutsOnLogin() })

    /**
     * The user's token while the session is open. Once it has expired, a new one is asked for; when
     * none comes, the session has expired: the expiry callbacks run and it fails with
     * [SessionExpiredException].
     */
    override val token: Single<String>
        get() = currentAccessToken().map { it.value }

    /** The user's access token; fails with [SessionExpiredException] when the session is over. */
    fun currentAccessToken(): Single<AccessToken> = Single.defer {
        oAuthManager.token?.let { Single.just(it) } ?: authenticationManager.refreshToken()
            .doOnSuccess(oAuthManager::storeToken)
            .flatMap { Maybe.fromCallable<AccessToken> { oAuthManager.token } }
            .switchIfEmpty(expire().andThen(Single.error(SessionExpiredException("The session has expired"))))
    }

    private fun expire(): Completable = Completable.defer {
        closeSession().andThen(authenticationRegister.run { it.onSessionExpired() })
            .andThen(authenticationRegister.run { it.clearCacheOnEnd() })
    }

    /**
     * Ends the session with the identity provider (its token revoked), then runs the logout callbacks and forgets the
     * token and cached answers; a failed call to the provider does not keep the session open.
     */
    fun logout(): Completable =
        authenticationManager.logout()
            .andThen(Completable.defer { oAuthManager.token?.let { authenticationManager.revokeToken(it.value) } ?: Completable.complete() })
            .onErrorComplete()
            .andThen(authenticationRegister.run { it.logout() })
            .andThen(authenticationRegister.run { it.clearCache() })
            .andThen(closeSession())
            .andThen(authenticationRegister.run { it.onLogout() })
            .andThen(authenticationRegister.run { it.clearCacheOnEnd() })
            .subscribeOn(schedulerProvider.io2())

    private fun closeSession(): Completable = Completable.fromAction {
        oAuthManager.clear()
        authenticationManager.clearSession()
        cacheManager.invalidateCache { true }
        analyticsProvider.reset()
    }

    /** Forgets a saved user: its offline token, and what the remove-user callbacks keep of it. */
    fun removeUser(userId: String, secondaryIdentifier: String?): Completable =
        Completable.fromAction { offlineOAuthManager.removeToken(userId) }
            .andThen(removeUserRegister.removeUser(userId, secondaryIdentifier))
}
