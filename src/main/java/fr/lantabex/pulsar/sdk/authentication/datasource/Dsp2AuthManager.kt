/*
 * Drives a DSP2 login. authenticate creates fresh PKCE codes and starts an ICG authentication, and
 * loginWithCredentials sends each factor for the current authId. nextStep turns every ICG answer
 * into the next DacsStep or, once the answer carries a code, into the token from the gateway.
 * authId and pkceCodes hold one authentication's state across these calls. So authenticate must
 * run before loginWithCredentials, and the verifier used must be the one whose challenge started
 * the authentication. getToken, getStoredToken and refreshToken emit nothing.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationFailedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.IcgException
import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.authentication.datasource.response.Step
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.trust.TrustUrlToolbox
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.datasource.UniqueIdProvider
import fr.lantabex.pulsar.sdk.utils.notification.NotificationProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The DSP2 authentication through the ICG services: start, give factors until the services answer
 * with an authorization code, then exchange it at the gateway for the user's token (PKCE S256).
 */
internal class Dsp2AuthManager(
    private val config: PulsarConfiguration,
    private val icgServiceCaller: IcgServiceCaller,
    private val asCaller: GatewayASCaller,
    private val urlToolbox: TrustUrlToolbox,
    private val uniqueIdProvider: UniqueIdProvider,
    private val notificationProvider: NotificationProvider,
    private val brand: String,
    private val packageName: String,
    private val pkceUtil: PKCEUtil,
) : AuthenticationManager {

    private var authId: String? = null
    private var pkceCodes = PkceCodes("", "")

    /**
     * Inside defer, so each subscription, retries included, makes new codes before the start
     * request.
     */
    override fun authenticate(authentParams: AuthentRequestParameters): Maybe<DacsStep> = Single.defer {
        pkceCodes = pkceUtil.generateCodes()
        icgServiceCaller.start(authentParams, pkceCodes.challenge, brand, packageName, notificationProvider.getPushId())
    }.flatMapMaybe(::nextStep)

    /**
     * Without an authId, no request is sent and the Maybe fails with an IllegalStateException.
     */
    override fun loginWithCredentials(credentials: Credentials): Maybe<DacsStep> =
        authId?.let { id ->
            icgServiceCaller.validate(id, credentials)
                .onErrorResumeNext { error ->
                    if (error is IcgException) {
                        // A refused factor becomes an AuthenticationFailedException carrying the
                        // factor to retry, mapped by toDacsStep.
                        Single.error(AuthenticationFailedException("FAILED_AUTHENTICATION", error.step.toDacsStep(), error))
                    } else {
                        Single.error(error)
                    }
                }
                .flatMapMaybe(::nextStep)
        } ?: Maybe.error(IllegalStateException("Authentication hasn't been started"))

    /** The token for an authorization code, or the next factor to give. */
    private fun nextStep(step: Step): Maybe<DacsStep> {
        // A step without an authId keeps the previous one.
        authId = step.authId ?: authId
        val code = step.code ?: return Maybe.just(step.toDacsStep())
        // Cleared before the exchange, so a later loginWithCredentials fails until authenticate
        // runs again.
        authId = null
        return asCaller.retrieveToken(urlToolbox.buildGatewayTokenUrl(), code, pkceCodes.verifier, config.clientApiKey)
            .map { DacsStep.Success(TokenResponse.convertTokenResponse(it)) as DacsStep }
            .toMaybe()
    }

    private fun Step.toDacsStep(): DacsStep {
        // Missing bounds default to 8: an SMS step with minSize 6 and no maxSize gives Sms(value,
        // 6, 8, false). fallbackAvailable is always false here, and an unknown type gives Failure.
        val min = minSize ?: DEFAULT_LENGTH
        val max = maxSize ?: DEFAULT_LENGTH
        return when (type) {
            "PASSWORD" -> DacsStep.Password(min, max, false)
            "SMS" -> DacsStep.Sms(value.orEmpty(), min, max, false)
            "EMAIL" -> DacsStep.Email(value.orEmpty(), min, max, false)
            else -> DacsStep.Failure
        }
    }

    /** The ICG services keep no token: the session's token ends with the session. */
    override fun getToken(): Maybe<TokenResponse> = Maybe.empty()

    override fun getStoredToken(): Maybe<TokenResponse> = Maybe.empty()

    override fun refreshToken(): Maybe<TokenResponse> = Maybe.empty()

    /** The session ends when its token is revoked. */
    override fun logout(): Completable = Completable.complete()

    override fun saveToken(token: TokenResponse): Completable = Completable.complete()

    /**
     * Besides dropping authId, this calls uniqueIdProvider.generateId; the callers send
     * uniqueIdProvider.getOrCreateId() as X-Session-Id.
     */
    override fun clearSession() {
        authId = null
        uniqueIdProvider.generateId()
    }

    override fun revokeToken(token: String): Completable = icgServiceCaller.logout(token)

    private companion object {
        const val DEFAULT_LENGTH = 8
    }
}
