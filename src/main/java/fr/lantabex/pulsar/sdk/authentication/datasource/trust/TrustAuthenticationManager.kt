package fr.lantabex.pulsar.sdk.authentication.datasource.trust

import fr.lantabex.pulsar.sdk.authentication.configuration.AuthenticationConfiguration
import fr.lantabex.pulsar.sdk.authentication.configuration.getAuthorizeUrl
import fr.lantabex.pulsar.sdk.authentication.configuration.getLogoutUrl
import fr.lantabex.pulsar.sdk.authentication.datasource.AuthenticationManager
import fr.lantabex.pulsar.sdk.authentication.datasource.Credentials
import fr.lantabex.pulsar.sdk.authentication.datasource.DacsStep
import fr.lantabex.pulsar.sdk.authentication.datasource.GatewayASCaller
import fr.lantabex.pulsar.sdk.authentication.datasource.PKCEUtil
import fr.lantabex.pulsar.sdk.authentication.datasource.PkceCodes
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationFailedException
import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustGenerateJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthenticateJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthorizeJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustGatewayToken
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.datasource.UniqueIdProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import okhttp3.HttpUrl
import timber.log.Timber
import java.util.UUID

internal class TrustAuthenticationManager(
    private val config: PulsarConfiguration,
    private val trustCallbackManager: TrustCallbackManager,
    private val trustUrlToolbox: TrustUrlToolbox,
    private val trustCaller: TrustServiceCaller,
    private val brand: String,
    private val asCaller: GatewayASCaller,
    private val pkceUtil: PKCEUtil,
    private val uniqueIdProvider: UniqueIdProvider
) : AuthenticationManager {

    /**
     * Null until init runs; authenticate, fallback and cancelAuthentication return an
     * IllegalStateException error while it is null. As a BehaviorSubject it replays the latest
     * authenticate response, so taking its first element always yields the current step.
     */
    private var authState: BehaviorSubject<TrustAuthenticateJson>? = null
    private lateinit var authenticateUrl: HttpUrl
    private var authorizeUrl: HttpUrl? = null
    private var factorType: String? = null

    private lateinit var authentParams: AuthentRequestParameters


    /**
     * These empty placeholders are overwritten by regenerateSecrets in init.
     */
    private var pkceCodes: PkceCodes = PkceCodes("", "")
    private var state = ""
    private var nonce = ""
    private var sessionId = ""
    private var codeVerifier = ""
    private var pkceCodesForToken: PkceCodes = PkceCodes("", "")
    private var successUrl = ""

    override fun logout(): Completable {
        return Completable.complete()
    }

    private fun buildLogoutSingle(): Single<*> = trustCaller.q(trustUrlToolbox.d(config.getLogoutUrl()))

    override fun init(authentParams: AuthentRequestParameters): Maybe<*> {
        this.authentParams = authentParams

        // Each init starts with a new subject, so an error from an earlier session does not carry
        // over. Secrets are regenerated before the first request because pkceCodes.challenge is
        // sent with it.
        authState = BehaviorSubject.create()
        regenerateSecrets()

        return trustCaller
            .w(
                authorizeUrl = config.getAuthorizeUrl(),
                authentParams = authentParams,
                brand = brand,
                pkceCodeChallenge = pkceCodes.challenge,
                translation = getAuthenticationConfiguration().p()
            )
            .R()
            .j {
                storeGenerateData(it)
                trustCaller.t(it.authorize).R()
            }
            .j { authenticateUrl = trustUrlToolbox.c(it, codeVerifier)
                trustCaller.r(authenticateUrl).R()
            }
            .q { trustResponse ->
                authState?.onNext(trustResponse)
                trustResponse.toDacsStep()
            }
            .f {
                // onError terminates the subject. Any later authenticate or fallback on this
                // session then gets this error, until init creates a new subject.
                authState?.onError(it)
                it.handleFailure()
            }
    }

    override fun getToken(): Maybe<*> {
        val pkceCodes = pkceUtil.d()

        // check throws IllegalStateException at call time rather than returning an error Maybe.
        // authorizeUrl is only set near the end of authenticate.
        check(authorizeUrl != null) { "Authorize Url is empty" }

        val headers = trustUrlToolbox.f(
            pkceCodes.challenge,
            "YOUR_CLIENT_API_KEY",
            config.i().bankCode,
            uniqueIdProvider.b()
        )

        return asCaller.u(authorizeUrl!!, headers)
            .u {
                check(!it.action.isNullOrEmpty()) { "Url missing in response header location" }
                trustCaller.t(it.action)
            }
            .u { trustCaller.v(it) }
            .u {
                // With no authenticate URL, the second value is taken as the success URL holding
                // the code. Otherwise one more authenticate round runs first.
                if (it.first.authenticateUrl.isNullOrEmpty())
                    getASTokenFromUrlWithCode(it.second, pkceCodes.verifier)
                else
                    it.authorizeAndAuthenticate(pkceCodes.verifier)
            }
            .R()
    }

    private fun getASTokenFromUrlWithCode(
        successUrlWithCode: String?,
        tokenRefreshVerifier: String
    ): Single<*> =
        fetchAccessTokenMaybe(successUrlWithCode, tokenRefreshVerifier).H()
            .u { result -> Single.B(TokenResponse.convertTokenResponse(result)) }

    private fun getAuthenticationConfiguration(): AuthenticationConfiguration = config.c()

    /**
     * error() runs inside the caller's flatMap lambda, so a null success URL, or one that yields
     * no code, reaches the subscriber as an IllegalStateException.
     */
    private fun fetchAccessTokenMaybe(successUrlWithCode: String?, codeVerifier: String) =
        trustUrlToolbox.l().let { tokenUrl ->
            successUrlWithCode
                ?.let(trustUrlToolbox::i)?.let { code ->
                    asCaller.q(
                        asUrl = tokenUrl,
                        code = code,
                        codeVerifier = codeVerifier,
                        clientApiKey = "YOUR_CLIENT_API_KEY"
                    ).R()
                } ?: error("Missing parameter code in success URL $tokenUrl")
        }

    private fun Pair<TrustAuthorizeJson, String>.authorizeAndAuthenticate(
        codeVerifier: String
    ): Single<*> {
        check(!first.authenticateUrl.isNullOrEmpty()) { "No authenticate Url returned by authorize" }

        return trustCaller.s(first.authenticateUrl)
            .u { getAuthenticateMaybe(it).H() }
            .u { trustCaller.u(accessTokenJson = it) }
            .u { getASTokenFromUrlWithCode(successUrlWithCode = it, tokenRefreshVerifier = codeVerifier) }
    }

    private fun handleAuthenticationError(
        exception: Throwable,
        authState: BehaviorSubject<TrustAuthenticateJson>?
    ) {
        Timber.e("[Trust] Authentication error ${exception.message}")
        // The rejected response is pushed only when authState already holds a value, so the next
        // attempt reuses it.
        if (exception is WrongPasswordException && authState?.j1() != null) {
            authState.onNext(exception.a())
        }
    }

    override fun cancelAuthentication(): Maybe<*> {
        // Without init, the error observable makes the returned Maybe fail instead of throwing.
        val authState = authState?: Observable.error(IllegalStateException("Authentication hasn't been initialized"))
        return authState.R()
            .w {
                trustCaller
                    .p(authenticateUrl = authenticateUrl, previousAuthResponse = it)
                    .R()
                    .j { createSuccessMaybe() }
            }
    }

    override fun revokeToken(token: String): Completable = buildLogoutSingle().v { Completable.complete() }

    override fun authenticate(credentials: Credentials): Maybe<*> =
        authState
            ?.Q()
            ?.j { trustResponse ->
                trustCaller
                    .x(authenticateUrl = authenticateUrl, credentials = credentials, authenticateJson = trustResponse)
                    .R()
                    .j { trustAuthenticateJson ->
                        getAuthenticateMaybe(trustAuthenticateJson)
                    }
                    .j { authorizeUrl ->
                        successUrl = trustUrlToolbox.h(authorizeUrl)
                        val challAndStat =
                            trustUrlToolbox.a(authorizeUrl, pkceCodes.verifier, codeVerifier, getAuthenticationConfiguration())
                        trustCaller.z(challAndStat.first, challAndStat.second)
                            .R()
                    }
                    .j { accessTokenJson ->
                        val asUrl = trustUrlToolbox.j(getAuthenticationConfiguration().c())
                        val body = trustUrlToolbox.e(
                            tokenResponse = accessTokenJson,
                            codeChallenge = pkceCodesForToken.challenge,
                            clientApikey = "YOUR_CLIENT_API_KEY"
                        )
                        // getToken later reads this value.
                        authorizeUrl = asUrl
                        asCaller.s(
                            asUrl = asUrl,
                            body = body,
                            xCodeFlowIntent = authentParams.i().authRequestId,
                            xArrangement = authentParams.h()
                        ).R()
                    }.m { authorizeResponse ->
                        val asUrl =
                            authorizeResponse.action?.let(trustUrlToolbox::i)?.let {
                                asCaller.q(
                                    asUrl = trustUrlToolbox.l(),
                                    code = it,
                                    codeVerifier = pkceCodesForToken.verifier,
                                    clientApiKey = "YOUR_CLIENT_API_KEY")
                            }
                        asUrl ?: error("No authResponse action")
                    }
                    .q { tokenResponse -> tokenResponse.toSuccessStepFromToken() }
                    .f { handleAuthenticationError(it, authState) }
                    .v { it.handleFailure() }
            } ?: Maybe.error(IllegalStateException("Init hasn't been called"))

    private fun wrongPasswordOrSmsError(authenticateResponse: TrustAuthenticateJson) =
        Maybe.error<Any>(
            run {
                // The previous factor comes from the response still held in authState, before the
                // new one is pushed. If the factor type is unchanged, the same factor was
                // rejected, so it counts as a wrong password. If it changed, a second factor
                // followed the password. When both types are null they compare equal, which also
                // counts as a wrong password.
                val previousFactor = authState?.j1()?.let(trustCallbackManager::g)
                val currentFactor = trustCallbackManager.g(authenticateResponse)
                val isUserInvalidPassword = previousFactor?.type == currentFactor?.type
                if (isUserInvalidPassword) {
                    WrongPasswordException(authenticateResponse)
                } else {
                    SmsAfterPasswordException(authenticateResponse)
                }
            })

    private fun storeGenerateData(trustGenerate: TrustGenerateJson) {
        codeVerifier = trustGenerate.idpHostname
        state = trustGenerate.nonce
        nonce = trustGenerate.state
    }

    /**
     * Null or empty callbacks mean there is no step to continue with. The error type is chosen by
     * wrongPasswordOrSmsError.
     */
    private fun getAuthenticateMaybe(trustAuthenticateJson: TrustAuthenticateJson) =
        if (trustAuthenticateJson.callbacks.isNullOrEmpty()) {
            wrongPasswordOrSmsError(trustAuthenticateJson)
        } else {
            Timber.d("[Trust] received ${trustAuthenticateJson.authId} -> retrieve code")
            trustCaller.A(trustAuthenticateJson).R()
        }

    override fun clearSession() {}

    private fun regenerateSecrets() {
        pkceCodes = pkceUtil.d()
        pkceCodesForToken = pkceUtil.d()
        state = UUID.randomUUID().toString()
        nonce = UUID.randomUUID().toString()
        sessionId = UUID.randomUUID().toString()
    }

    private fun createSuccessMaybe() =
        Maybe.just(DacsStep.Success())

    override fun saveToken(token: TokenResponse): Completable = Completable.complete()

    override fun fallback(): Maybe<*> {
        Timber.d("[Trust] fallback called")
        return authState
            ?.Q()
            ?.j { response ->
                trustCaller
                    .y(authenticateUrl = authenticateUrl, previousAuthResponse = response)
                    .C { trustAuthenticateJson ->
                        authState?.onNext(trustAuthenticateJson)
                        trustAuthenticateJson.toDacsStep()
                    }
                    .R()
                    .f { handleAuthenticationError(it, authState) }
            } ?: Maybe.error(IllegalStateException("Fallback with null authenticationState: init hasn't been called ?"))
    }

    /**
     * A wrong password becomes an AuthenticationFailedException carrying the step built from the
     * new response. An SMS step after the password is not a failure: the new response is pushed
     * into authState and emitted as the next step. Any other error passes through unchanged.
     */
    private fun Throwable.handleFailure(): Maybe<*> {
        return when (this) {
            is WrongPasswordException -> {
                val dacsStep = a().toDacsStep()
                Maybe.error<Any>(AuthenticationFailedException("FAILED_AUTHENTICATION", dacsStep, this))
            }
            is SmsAfterPasswordException -> {
                val trustAuthenticateJson = a()
                authState?.onNext(trustAuthenticateJson)
                Maybe.just(trustAuthenticateJson.toDacsStep())
            }
            else ->
                Maybe.error<Any>(this)
        }
    }

    private fun TrustAuthenticateJson.toDacsStep(): DacsStep {
        trustCallbackManager.o(this)
        val passwordPolicyValues = trustCallbackManager.k()
        val passwordMinLengthHint = passwordPolicyValues.first
        val passwordMaxLengthHint = passwordPolicyValues.second
        // For example, a min of 8 and a max of 6 throws IllegalStateException.
        check(passwordMinLengthHint <= passwordMaxLengthHint) { "Password min length greater than max length" }
        factorType = trustCallbackManager.i().a()?.a()
        val enforcedPolicies = trustCallbackManager.i().d()
        val passwordRuleType = trustCallbackManager.l().e()
            ?.firstOrNull()
            ?.value
        // Only the first rule value is used. A null or unknown value maps to Failure.
        return when (passwordRuleType) {
            "PASSWORD" -> DacsStep.Password(
                passwordMinLengthHint,
                passwordMaxLengthHint,
                enforcedPolicies
            ).also { Timber.d("[Trust] ${trustCallbackManager.i().c()}") }
            "SMS" -> DacsStep.Sms(
                trustCallbackManager.m(),
                passwordMinLengthHint,
                passwordMaxLengthHint,
                enforcedPolicies
            )
            "EMAIL" -> DacsStep.Email(
                trustCallbackManager.f(),
                passwordMinLengthHint,
                passwordMaxLengthHint,
                enforcedPolicies
            )
            else -> DacsStep.Failure
        }
    }

    private fun TrustGatewayToken.toSuccessStepFromToken() =
        DacsStep.Success(TokenResponse.convertTokenResponse(this))

    companion object

}
