/*
 * Runs a step-by-step login against a Trust identity service and turns each server answer into a
 * DacsStep for the caller. authenticate starts a session: it regenerates PKCE codes and random
 * values, fetches a JWE token, follows the authorize and authenticate redirects, and publishes the
 * answer into a BehaviorSubject. loginWithCredentials, fallback and cancelAuthentication read the
 * latest answer from that subject, so they fail until authenticate has run. loginWithCredentials
 * ends by exchanging a code for a gateway token and records the gateway authorize URL, which
 * getToken and refreshToken need for later SSO tokens. Errors meaning that a factor is asked again
 * or next are mapped to a failure or to a follow-up step.
 */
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

/**
 * Keeps the session in mutable fields, so each authenticate call replaces what the previous one
 * stored.
 */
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
     * Null until authenticate runs; loginWithCredentials, fallback and cancelAuthentication return an
     * IllegalStateException error while it is null. As a BehaviorSubject it replays the latest
     * authenticate response, so taking its first element always yields the current step.
     */
    private var authState: BehaviorSubject<TrustAuthenticateJson>? = null
    /**
     * Set from the redirect URL before the first authenticate answer is pushed into authState, so
     * any call that first waits on authState finds it initialized.
     */
    private lateinit var authenticateUrl: HttpUrl
    /**
     * Gateway authorize URL recorded by loginWithCredentials; getToken fails its check while this
     * is null, so SSO tokens need a completed credential login first.
     */
    private var authorizeUrl: HttpUrl? = null
    /**
     * Written by toDacsStep from the first factor of the latest answer.
     */
    private var factorType: String? = null

    /**
     * Set at the start of authenticate; loginWithCredentials reads authRequestId and arrangement
     * from it for the gateway authorize request.
     */
    private lateinit var authentParams: AuthentRequestParameters


    /**
     * These empty placeholders are overwritten by regenerateSecrets in authenticate.
     */
    private var pkceCodes: PkceCodes = PkceCodes("", "")
    private var state = ""
    private var nonce = ""
    private var sessionId = ""
    /**
     * Filled from the generate response by storeGenerateData, then passed to buildRedirectUrl and
     * createTokenRequest.
     */
    private var codeVerifier = ""
    /**
     * Second PKCE pair, kept apart from pkceCodes: its challenge goes into the gateway authorize
     * body and its verifier into the matching token exchange.
     */
    private var pkceCodesForToken: PkceCodes = PkceCodes("", "")
    /**
     * Written by loginWithCredentials from extractClientId.
     */
    private var successUrl = ""

    /**
     * Completes at once without any network call; the server-side logout call is made by
     * revokeToken.
     */
    override fun logout(): Completable {
        return Completable.complete()
    }

    /**
     * Builds the logout URL by passing the configured logout URL through buildAccessTokenUrl.
     */
    private fun buildLogoutSingle(): Single<*> = trustCaller.callLogout(trustUrlToolbox.buildAccessTokenUrl(config.getLogoutUrl()))

    override fun authenticate(authentParams: AuthentRequestParameters): Maybe<DacsStep> {
        this.authentParams = authentParams

        // Each authentication starts with a new subject, so an error from an earlier session does not carry
        // over. Secrets are regenerated before the first request because pkceCodes.challenge is
        // sent with it.
        authState = BehaviorSubject.create()
        regenerateSecrets()

        // Each step runs only after the previous one succeeds: JWE token, then authorize, then the
        // redirect URL built with codeVerifier, then the authenticate callback.
        return trustCaller
            .getJweToken(
                url = config.getAuthorizeUrl(),
                authentParams = authentParams,
                brand = brand,
                codeChallenge = pkceCodes.challenge,
                channelKey = getAuthenticationConfiguration().channelKey
            )
            .toMaybe()
            .flatMap {
                // Must run before buildRedirectUrl in the next step, which reads the codeVerifier
                // set here.
                storeGenerateData(it)
                trustCaller.getAuthorize(it.authorize).toMaybe()
            }
            .flatMap { authenticateUrl = trustUrlToolbox.buildRedirectUrl(it, codeVerifier)
                trustCaller.getAuthenticateCallback(authenticateUrl).toMaybe()
            }
            .map { trustResponse ->
                authState?.onNext(trustResponse)
                // Publishing first lets later calls read this answer; toDacsStep also loads it
                // into trustCallbackManager.
                trustResponse.toDacsStep()
            }
            .doOnError {
                // onError terminates the subject. Any later loginWithCredentials or fallback on this
                // session then gets this error, until authenticate creates a new subject.
                authState?.onError(it)
                it.handleFailure()
            }
    }

    override fun getToken(): Maybe<TokenResponse> {
        // A fresh PKCE pair for each call: the challenge goes into the authorize headers and the
        // verifier into the final code exchange.
        val pkceCodes = pkceUtil.generateCodes()

        // check throws IllegalStateException right away rather than as an error signal;
        // refreshToken wraps this method in Maybe.defer so subscribers receive it as an error.
        check(authorizeUrl != null) { "Authorize Url is empty" }

        val headers = trustUrlToolbox.buildAuthorizeParams(
            pkceCodes.challenge,
            config.clientApiKey,
            config.bankInfo.bankCode,
            uniqueIdProvider.getOrCreateId()
        )

        return asCaller.authorize(authorizeUrl!!, headers)
            .flatMap {
                // A missing or empty action makes check throw inside flatMap, which RxJava emits
                // as an error of the chain.
                check(!it.action.isNullOrEmpty()) { "Url missing in response header location" }
                trustCaller.getAuthorize(it.action!!)
            }
            .flatMap { trustCaller.getAuthorizeTokenSso(it) }
            .flatMap {
                // The pair holds the authorize answer and a URL; without an authenticate URL the
                // code is taken straight from that URL, otherwise authorizeAndAuthenticate runs an
                // authenticate round first.
                if (it.first.authenticateUrl.isNullOrEmpty())
                    getASTokenFromUrlWithCode(it.second, pkceCodes.verifier)
                else
                    it.authorizeAndAuthenticate(pkceCodes.verifier)
            }
            .toMaybe()
    }

    /**
     * Exchanges the code in the success URL for a gateway token and converts the result to a
     * TokenResponse.
     */
    private fun getASTokenFromUrlWithCode(
        successUrlWithCode: String?,
        tokenRefreshVerifier: String
    ): Single<TokenResponse> =
        fetchAccessTokenMaybe(successUrlWithCode, tokenRefreshVerifier)
            .flatMap { result -> Single.just(TokenResponse.convertTokenResponse(result)) }

    private fun getAuthenticationConfiguration(): AuthenticationConfiguration = config.authentication

    /**
     * normalizeUrl reduces the success URL to its code; a null URL or a null result throws
     * IllegalStateException, whose message shows the token URL, not the success URL.
     */
    private fun fetchAccessTokenMaybe(successUrlWithCode: String?, codeVerifier: String) =
        trustUrlToolbox.buildGatewayTokenUrl().let { tokenUrl ->
            successUrlWithCode
                ?.let(trustUrlToolbox::normalizeUrl)?.let { code ->
                    asCaller.retrieveToken(
                        asUrl = tokenUrl,
                        code = code,
                        codeVerifier = codeVerifier,
                        clientApiKey = config.clientApiKey
                    )
                } ?: error("Missing parameter code in success URL $tokenUrl")
        }

    private fun Pair<TrustAuthorizeJson, String>.authorizeAndAuthenticate(
        codeVerifier: String
    ): Single<TokenResponse> {
        // Repeats getToken's branch condition, so this extension never proceeds with an empty
        // authenticate URL.
        check(!first.authenticateUrl.isNullOrEmpty()) { "No authenticate Url returned by authorize" }

        // getAuthenticateMaybe is turned into a Single: an answer with callbacks fails the chain
        // with a factor error, and an empty Maybe would fail with NoSuchElementException.
        return trustCaller.getAuthenticateTokenSsoCallback(first.authenticateUrl!!)
            .flatMap { getAuthenticateMaybe(it).toSingle() }
            .flatMap { trustCaller.getAuthorizeCallback(authorizeUrl = it) }
            .flatMap { getASTokenFromUrlWithCode(successUrlWithCode = it, tokenRefreshVerifier = codeVerifier) }
    }

    /**
     * Logs every error. For a wrong password it pushes the new answer into authState, so the next
     * loginWithCredentials posts against the retry callbacks; with no published answer it does
     * nothing.
     */
    private fun handleAuthenticationError(
        exception: Throwable,
        authState: BehaviorSubject<TrustAuthenticateJson>?
    ) {
        Timber.e("[Trust] Authentication error ${exception.message}")
        if (exception is WrongPasswordException && authState?.value != null) {
            authState.onNext(exception.trustAuthenticateJson)
        }
    }

    /**
     * Uses the latest answer in authState: firstElement waits if none is published yet and fails
     * if authenticate failed. A successful cancel call yields a plain Success step.
     */
    fun cancelAuthentication(): Maybe<DacsStep> {
        // Without authenticate, the error observable makes the returned Maybe fail instead of throwing.
        val authState = authState?: Observable.error(IllegalStateException("Authentication hasn't been initialized"))
        return authState.firstElement()
            .flatMap {
                trustCaller
                    .callCancelAuthentication(authenticateUrl = authenticateUrl, trustAuthenticateJson = it)
                    .toMaybe()
                    .flatMap { createSuccessMaybe() }
            }
    }

    /**
     * Completes when the logout call succeeds and passes on its error otherwise.
     */
    override fun revokeToken(token: String): Completable = buildLogoutSingle().flatMapCompletable { Completable.complete() }

    /**
     * Posts the credentials with the latest answer, gets a code or a factor error, exchanges the
     * code for a Trust access token, posts that to the gateway authorize endpoint and swaps the
     * returned code for a gateway token. Errors go through handleAuthenticationError, then
     * handleFailure.
     */
    override fun loginWithCredentials(credentials: Credentials): Maybe<DacsStep> =
        authState
            ?.firstElement()
            ?.flatMap { trustResponse ->
                trustCaller
                    .postAuthenticate(authenticateUrl = authenticateUrl, credentials = credentials, authenticateJson = trustResponse)
                    .toMaybe()
                    .flatMap { trustAuthenticateJson ->
                        getAuthenticateMaybe(trustAuthenticateJson)
                    }
                    .flatMap { authorizeUrl ->
                        successUrl = trustUrlToolbox.extractClientId(authorizeUrl)
                        // createTokenRequest returns the two arguments retrieveAccessToken takes,
                        // in order.
                        val challAndStat =
                            trustUrlToolbox.createTokenRequest(authorizeUrl, pkceCodes.verifier, codeVerifier, getAuthenticationConfiguration())
                        trustCaller.retrieveAccessToken(challAndStat.first, challAndStat.second)
                            .toMaybe()
                    }
                    .flatMap { accessTokenJson ->
                        val asUrl = trustUrlToolbox.buildAuthorizeUrl(getAuthenticationConfiguration().authorizePath)
                        // The gateway body carries the Trust access token and the challenge of
                        // pkceCodesForToken.
                        val body = trustUrlToolbox.buildLogoutParams(
                            trustAccessToken = accessTokenJson,
                            codeChallenge = pkceCodesForToken.challenge,
                            clientId = config.clientApiKey
                        )
                        // Stored for getToken, which posts to it for later SSO token requests.
                        authorizeUrl = asUrl
                        asCaller.postAuthorize(
                            asUrl = asUrl,
                            body = body,
                            xCodeFlowIntent = authentParams.authRequestId,
                            xArrangement = authentParams.arrangement
                        ).toMaybe()
                    }.flatMapSingle { authorizeResponse ->
                        val asUrl =
                            authorizeResponse.action?.let(trustUrlToolbox::normalizeUrl)?.let {
                                // The code comes from the action URL; the verifier belongs to the
                                // same pair whose challenge went into the gateway body.
                                asCaller.retrieveToken(
                                    asUrl = trustUrlToolbox.buildGatewayTokenUrl(),
                                    code = it,
                                    codeVerifier = pkceCodesForToken.verifier,
                                    clientApiKey = config.clientApiKey)
                            }
                        // A null action, or a null result from normalizeUrl, throws here inside
                        // flatMapSingle, which RxJava emits as an error.
                        asUrl ?: error("No authResponse action")
                    }
                    .map<DacsStep> { tokenResponse -> tokenResponse.toSuccessStepFromToken() }
                    .doOnError { handleAuthenticationError(it, authState) }
                    .onErrorResumeNext { it.handleFailure() }
            } ?: Maybe.error(IllegalStateException("Init hasn't been called"))

    /**
     * Compares the factor type of a callback-bearing answer with that of the last published
     * answer. Example: types A then A mean the same factor is asked again, giving
     * WrongPasswordException; A then B gives SmsAfterPasswordException. Two null types count as
     * equal.
     */
    private fun wrongPasswordOrSmsError(authenticateResponse: TrustAuthenticateJson) =
        Maybe.error<String>(
            run {
                val previousFactor = authState?.value?.let(trustCallbackManager::findFactor)
                val currentFactor = trustCallbackManager.findFactor(authenticateResponse)
                val isUserInvalidPassword = previousFactor?.type == currentFactor?.type
                if (isUserInvalidPassword) {
                    WrongPasswordException(authenticateResponse)
                } else {
                    SmsAfterPasswordException(authenticateResponse)
                }
            })

    /**
     * Copies three values of the generate response into the session fields; codeVerifier is later
     * read by buildRedirectUrl and createTokenRequest.
     */
    private fun storeGenerateData(trustGenerate: TrustGenerateJson) {
        codeVerifier = trustGenerate.idpHostname
        state = trustGenerate.nonce
        nonce = trustGenerate.state
    }

    /**
     * Callbacks in the answer mean a factor is asked for again or next: the error type is chosen by
     * wrongPasswordOrSmsError. Without callbacks the user is authenticated and the code is retrieved.
     */
    private fun getAuthenticateMaybe(trustAuthenticateJson: TrustAuthenticateJson) =
        if (!trustAuthenticateJson.callbacks.isNullOrEmpty()) {
            // Returns an error Maybe, never a value, so the chain skips to its error handlers.
            wrongPasswordOrSmsError(trustAuthenticateJson)
        } else {
            Timber.d("[Trust] received ${trustAuthenticateJson.authId} -> retrieve code")
            trustCaller.retrieveCode(trustAuthenticateJson).toMaybe()
        }

    /**
     * Nothing to clear here; session fields are replaced by the next authenticate.
     */
    override fun clearSession() {}

    /** The identity provider keeps the session, not the token: the session's token is kept by its caller. */
    override fun getStoredToken(): Maybe<TokenResponse> = Maybe.empty()

    /** A new token for the identity provider's session. */
    override fun refreshToken(): Maybe<TokenResponse> = Maybe.defer { getToken() }

    /**
     * Makes two independent PKCE pairs: pkceCodes for the JWE request and the Trust token request,
     * pkceCodesForToken for the gateway exchange.
     */
    private fun regenerateSecrets() {
        pkceCodes = pkceUtil.generateCodes()
        pkceCodesForToken = pkceUtil.generateCodes()
        state = UUID.randomUUID().toString()
        nonce = UUID.randomUUID().toString()
        sessionId = UUID.randomUUID().toString()
    }

    private fun createSuccessMaybe() =
        Maybe.just<DacsStep>(DacsStep.Success())

    /**
     * No token is kept here, in line with getStoredToken, which is always empty.
     */
    override fun saveToken(token: TokenResponse): Completable = Completable.complete()

    /**
     * Asks for the fallback factor using the latest answer and publishes the new answer, so the
     * next loginWithCredentials posts against it. Errors are not mapped by handleFailure and reach
     * the caller unchanged.
     */
    fun fallback(): Maybe<DacsStep> {
        Timber.d("[Trust] fallback called")
        return authState
            ?.firstElement()
            ?.flatMap { response ->
                trustCaller
                    .postFallbackAuthenticate(authenticateUrl = authenticateUrl, trustAuthenticateJson = response)
                    .map { trustAuthenticateJson ->
                        authState?.onNext(trustAuthenticateJson)
                        trustAuthenticateJson.toDacsStep()
                    }
                    .toMaybe()
                    .doOnError { handleAuthenticationError(it, authState) }
            } ?: Maybe.error(IllegalStateException("Fallback with null authenticationState: init hasn't been called ?"))
    }

    /**
     * A wrong password fails with AuthenticationFailedException carrying the step to retry; an SMS
     * asked after a password is not a failure, so its answer is published and returned as the next
     * step; other errors pass through.
     */
    private fun Throwable.handleFailure(): Maybe<DacsStep> {
        return when (this) {
            is WrongPasswordException -> {
                val dacsStep = trustAuthenticateJson.toDacsStep()
                Maybe.error(AuthenticationFailedException("FAILED_AUTHENTICATION", dacsStep, this))
            }
            is SmsAfterPasswordException -> {
                authState?.onNext(trustAuthenticateJson)
                Maybe.just(trustAuthenticateJson.toDacsStep())
            }
            else ->
                Maybe.error(this)
        }
    }

    private fun TrustAuthenticateJson.toDacsStep(): DacsStep {
        // Must come first, since every value read below comes from trustCallbackManager after it
        // has applied this answer.
        trustCallbackManager.applyAuthenticateJson(this)
        val passwordPolicyValues = trustCallbackManager.factorSizes
        val passwordMinLengthHint = passwordPolicyValues.first
        val passwordMaxLengthHint = passwordPolicyValues.second
        // factorSizes is (min, max); a pair such as (8, 4) fails here with IllegalStateException,
        // which inside an Rx map becomes an error.
        check(passwordMinLengthHint <= passwordMaxLengthHint) { "Password min length greater than max length" }
        factorType = trustCallbackManager.metadataCallback.firstFactor?.type
        val enforcedPolicies = trustCallbackManager.metadataCallback.isFallback
        val passwordRuleType = trustCallbackManager.passwordCallback.output
            ?.firstOrNull()
            ?.value
        // The first output value of the password callback picks the step; any other value, or
        // none, yields Failure.
        return when (passwordRuleType) {
            "PASSWORD" -> DacsStep.Password(
                passwordMinLengthHint,
                passwordMaxLengthHint,
                enforcedPolicies
            ).also { Timber.d("[Trust] ${trustCallbackManager.metadataCallback.getRetryCounter()}") }
            "SMS" -> DacsStep.Sms(
                trustCallbackManager.phoneNumber,
                passwordMinLengthHint,
                passwordMaxLengthHint,
                enforcedPolicies
            )
            "EMAIL" -> DacsStep.Email(
                trustCallbackManager.mailAddress,
                passwordMinLengthHint,
                passwordMaxLengthHint,
                enforcedPolicies
            )
            else -> DacsStep.Failure
        }
    }

    /**
     * Wraps the converted gateway token in the Success step that ends loginWithCredentials.
     */
    private fun TrustGatewayToken.toSuccessStepFromToken() =
        DacsStep.Success(TokenResponse.convertTokenResponse(this))

    companion object

}
