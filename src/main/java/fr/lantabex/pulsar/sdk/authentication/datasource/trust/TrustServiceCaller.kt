/*
 * Sends the HTTP requests of a Trust login flow and returns each one as an RxJava Single. Every
 * public method builds an OkHttp Request inside a createSingle block and enqueues it with a
 * callback object that gets the block's emitter and the shared ObjectMapper. Parsing the response
 * and emitting the result or error happen in those callbacks, not here. Requests that answer an
 * authentication step first hand the latest TrustAuthenticateJson to the shared
 * TrustCallbackManager and then build their body from that manager, so the manager carries state
 * from one step to the next. Only the JWE generation call goes through a client that does not
 * follow redirects.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.trust

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.createSingle
import fr.lantabex.pulsar.comm.utils.MEDIATYPE
import fr.lantabex.pulsar.sdk.authentication.datasource.Credentials
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.SimpleRedirectCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.TrustAccessTokenCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.TrustAuthenticateCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.TrustAuthorizeSsoCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.TrustCancelCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.TrustGenerateCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.TrustLogoutCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustContextMetadata
import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustAccessTokenJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustGenerateBodyJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustGenerateJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustLogoutJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthorizeJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustErrorJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthenticateJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation.TrustConfirmationCallback
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber

/**
 * Responsible for making requests to Trust.
 */
internal class TrustServiceCaller(private val objectMapper: ObjectMapper,
                         private val okHttpClient: OkHttpClient,
                         private val trustCallbackManager: TrustCallbackManager,
                         private val trustUrlToolbox: TrustUrlToolbox) {

    companion object

    // OkHttpClient that does not follow redirects.
    private val followRedirectsClient = okHttpClient.newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build()

    /**
     * Assembles the body that answers an authentication step: a list in the fixed order password
     * callback, given confirmation, metadata callback, plus the authId of the response the manager
     * currently holds. Callers pass the step response to applyAuthenticateJson beforehand, so the
     * manager has been given that step before these values are read.
     */
    private fun buildCallbackJson(confirmationCallbackAuthentCallbackJson: TrustConfirmationCallback): TrustAuthenticateJson {
        val authId = trustCallbackManager.authenticateJson.authId
        return TrustAuthenticateJson(listOf(trustCallbackManager.passwordCallback,
                confirmationCallbackAuthentCallbackJson,
                trustCallbackManager.metadataCallback),
                authId)
    }

    private fun buildAuthenticateRequest(authenticateUrl: HttpUrl,
                                         credentials: Credentials,
                                         authenticateJson: TrustAuthenticateJson): Request {
        // Runs before the toolbox reads the manager below, so the manager has been given this
        // response before the body is built from it.
        trustCallbackManager.applyAuthenticateJson(authenticateJson)

        // The toolbox turns the credentials, the step response and the manager into the payload,
        // which is serialized and posted with the JSON media type to authenticateUrl.
        val body = RequestBody.create(MEDIATYPE.JSON.mediaType,
                objectMapper.writeValueAsString(
                        trustUrlToolbox.buildAuthenticateJson(credentials,
                                authenticateJson,
                                trustCallbackManager)))


        return Request.Builder()
                .post(body)
                .url(authenticateUrl)
                .build()
    }

    private fun buildCancelRequest(authenticateUrl: HttpUrl, trustAuthenticateJson: TrustAuthenticateJson): Request {
        trustCallbackManager.applyAuthenticateJson(trustAuthenticateJson)

        // Reuses the step layout of buildCallbackJson with the manager's cancel confirmation in
        // the middle slot. The log line serializes the same object, so it shows the body that is
        // sent.
        val callbackJson = buildCallbackJson(trustCallbackManager.buildCancelConfirmation())

        Timber.d("[Trust] cancelAuthent: request with body=${objectMapper.writeValueAsString(callbackJson)}.")

        return Request.Builder()
                .post(RequestBody.create(MEDIATYPE.JSON.mediaType,
                        objectMapper.writeValueAsString(callbackJson)))
                .url(authenticateUrl)
                .build()
    }

    /**
     * Sends "{}" with the JSON media type, to open an authentication or SSO step that has no
     * answers yet.
     */
    private fun buildEmptyJsonBody(): RequestBody {
        return RequestBody.create(
                MEDIATYPE.JSON.mediaType,
                "{}")
    }

    /**
     * Zero bytes and no media type, so the body sets no Content-Type. OkHttp rejects a POST
     * without a body, so logout sends this instead of null.
     */
    private fun buildEmptyBody(): RequestBody {
        return RequestBody.create(
                null,
                ByteArray(0))
    }

    private fun buildFallbackRequest(authenticateUrl: HttpUrl, trustAuthenticateJson: TrustAuthenticateJson): Request {
        trustCallbackManager.applyAuthenticateJson(trustAuthenticateJson)

        // Built the same way as the cancel request, except that the middle callback is the
        // manager's fallback confirmation.
        val callbackJson = buildCallbackJson(trustCallbackManager.buildFallbackConfirmation())

        Timber.d("[Trust] Authent fallback: request with body=${objectMapper.writeValueAsString(callbackJson)}.")

        return Request.Builder()
                .post(RequestBody.create(MEDIATYPE.JSON.mediaType,
                        objectMapper.writeValueAsString(callbackJson)))
                .url(authenticateUrl)
                .build()
    }

    /**
     * Requests the "success" url of [authenticateJson] and reports the redirect.
     */
    fun retrieveCode(authenticateJson: TrustAuthenticateJson): Single<String> {
        return createSingle { emitter: ObservableEmitter<String> ->

            Timber.d("TRUST : success Url : ${authenticateJson.successUrl}")

            // checkNotNull throws IllegalStateException with the message "No success Url defined"
            // when successUrl is null. The throw happens inside the createSingle block, before any
            // call is enqueued.
            val request = Request.Builder()
                    .get()
                    .url(checkNotNull(authenticateJson.successUrl) { "No success Url defined" })
                    .build()


            okHttpClient.newCall(request)
                    .enqueue(SimpleRedirectCallback(emitter, objectMapper))
        }
    }

    /**
     * Cancel current Trust authent via POST request.
     */
    fun callCancelAuthentication(authenticateUrl: HttpUrl, trustAuthenticateJson: TrustAuthenticateJson): Single<TrustErrorJson> {
        return createSingle { emitter: ObservableEmitter<TrustErrorJson> ->

            Timber.d("[Trust] cancelAuthent: call request")
            // TrustCancelCallback parses the answer into the TrustErrorJson that this Single
            // emits.
            okHttpClient.newCall(buildCancelRequest(authenticateUrl, trustAuthenticateJson))
                    .enqueue(TrustCancelCallback(emitter, objectMapper))
        }
    }

    /**
     * Logout.
     */
    fun callLogout(logoutUrl: HttpUrl): Single<TrustLogoutJson> {
        // Posts the empty body with an Accept-API-Version header naming resource 3.1 and protocol
        // 1.0, and TrustLogoutCallback parses the answer into TrustLogoutJson.
        return createSingle { emitter: ObservableEmitter<TrustLogoutJson> ->

            val request = Request.Builder()
                    .addHeader("Accept-API-Version", "resource=3.1, protocol=1.0")
                    .post(buildEmptyBody())
                    .url(logoutUrl)
                    .build()

            okHttpClient.newCall(request)
                    .enqueue(TrustLogoutCallback(emitter, objectMapper))
        }
    }

    /**
     * Retrieve the authenticate callback step.
     */
    fun getAuthenticateCallback(authenticateUrl: HttpUrl): Single<TrustAuthenticateJson> {

        // Opens an authentication step. The answer becomes the TrustAuthenticateJson that
        // postAuthenticate, postFallbackAuthenticate or callCancelAuthentication later take back.
        return createSingle { emitter: ObservableEmitter<TrustAuthenticateJson> ->

            val request = Request.Builder()
                    .post(buildEmptyJsonBody())
                    .url(authenticateUrl)
                    .build()

            okHttpClient.newCall(request)
                    .enqueue(TrustAuthenticateCallback(emitter, objectMapper))
        }

    }

    /**
     * Does the same empty-JSON POST as getAuthenticateCallback, but to a String URL, with an
     * X-Requested-With: XMLHttpRequest header and the SSO callback for parsing.
     * Request.Builder.url(String) throws IllegalArgumentException on a malformed URL, and here
     * that happens inside the createSingle block.
     */
    fun getAuthenticateTokenSsoCallback(authenticateUrl: String): Single<TrustAuthenticateJson> {

        return createSingle { emitter: ObservableEmitter<TrustAuthenticateJson> ->

            val request = Request.Builder()
                    .addHeader("X-Requested-With", "XMLHttpRequest")
                    .post(buildEmptyJsonBody())
                    .url(authenticateUrl)
                    .build()

            okHttpClient.newCall(request)
                    .enqueue(TrustAuthenticateSsoCallback(emitter, objectMapper))
        }

    }


    /**
     * Authorize request.
     */
    fun getAuthorize(url: String): Single<String> {
        // A plain GET on the shared okHttpClient rather than followRedirectsClient, so whether
        // redirects are followed depends on how that client was configured.
        return createSingle { emitter: ObservableEmitter<String> ->

            val request = Request.Builder()
                    .get()
                    .url(url)
                    .build()

            okHttpClient.newCall(request)
                    .enqueue(SimpleRedirectCallback(emitter, objectMapper))
        }
    }

    /**
     * Makes the same GET with the same SimpleRedirectCallback as getAuthorize, so the two methods
     * behave alike.
     */
    fun getAuthorizeCallback(authorizeUrl: String): Single<String> {
        return createSingle { emitter: ObservableEmitter<String> ->

            val request = Request.Builder()
                    .get()
                    .url(authorizeUrl)
                    .build()

            okHttpClient.newCall(request)
                    .enqueue(SimpleRedirectCallback(emitter, objectMapper))
        }
    }


    /**
     * TrustAuthorizeSsoCallback emits a pair holding the parsed TrustAuthorizeJson and a String,
     * both taken from this one response.
     */
    fun getAuthorizeTokenSso(authorizeUrl: String): Single<Pair<TrustAuthorizeJson, String>> {
        return createSingle { emitter: ObservableEmitter<Pair<TrustAuthorizeJson, String>> ->

            val request = Request.Builder()
                    .get()
                    .url(authorizeUrl)
                    .build()

            okHttpClient.newCall(request)
                    .enqueue(TrustAuthorizeSsoCallback(emitter, objectMapper))
        }
    }

    /**
     * Posts a TrustGenerateBodyJson to the channel URL that the toolbox derives from url and
     * channelKey. It goes through followRedirectsClient, so a redirect answer reaches
     * TrustGenerateCallback itself rather than its target.
     */
    fun getJweToken(
            url: String,
            authentParams: AuthentRequestParameters,
            brand: String,
            codeChallenge: String,
            channelKey: String
    ): Single<TrustGenerateJson> {
        return createSingle { emitter: ObservableEmitter<TrustGenerateJson> ->

            val channelUrl = trustUrlToolbox.buildChannelUrl(url, channelKey)
            // login falls back to an empty string when authentParams.scope is null. The context
            // metadata pairs contextId with the fixed value mobile, and the action and service
            // types are fixed to auth and part.
            val body = TrustGenerateBodyJson(
                    codeChallenge = codeChallenge,
                    contextMetadata = TrustContextMetadata(authentParams.contextId, "mobile"),
                    brand = brand,
                    login = authentParams.scope ?: "",
                    typAct = "auth",
                    typSrv = "part"
            )

            val bodyEncoded = RequestBody.create(MEDIATYPE.JSON.mediaType,
                    objectMapper.writeValueAsString(body))

            val request = Request.Builder()
                    .post(bodyEncoded)
                    .url(channelUrl)
                    .build()

            followRedirectsClient.newCall(request)
                    .enqueue(TrustGenerateCallback(emitter, objectMapper))

        }
    }

    /**
     * Answers an authentication step with credentials. The request builder updates the shared
     * manager before the body is built, and the answer is parsed as the next
     * TrustAuthenticateJson, so in a chain of steps each response feeds the following call.
     */
    fun postAuthenticate(
            authenticateUrl: HttpUrl,
            credentials: Credentials,
            authenticateJson: TrustAuthenticateJson
    ): Single<TrustAuthenticateJson> {
        return createSingle { emitter: ObservableEmitter<TrustAuthenticateJson> ->
            okHttpClient.newCall(buildAuthenticateRequest(authenticateUrl, credentials, authenticateJson))
                    .enqueue(TrustAuthenticateCallback(emitter, objectMapper))
        }
    }

    /**
     * Works like postAuthenticate, but the body carries the fallback confirmation and no
     * credentials, and the answer is again parsed as the next authentication step.
     */
    fun postFallbackAuthenticate(
            authenticateUrl: HttpUrl,
            trustAuthenticateJson: TrustAuthenticateJson
    ): Single<TrustAuthenticateJson> {
        return createSingle { emitter: ObservableEmitter<TrustAuthenticateJson> ->
            Timber.d("[Trust] fallback: call request")
            okHttpClient.newCall(buildFallbackRequest(authenticateUrl, trustAuthenticateJson))
                    .enqueue(TrustAuthenticateCallback(emitter, objectMapper))
        }
    }

    /**
     * content is posted unchanged with the RAW media type, with no encoding done here, and
     * TrustAccessTokenCallback parses the answer into TrustAccessTokenJson.
     */
    fun retrieveAccessToken(accessTokenUrl: HttpUrl, content: String): Single<TrustAccessTokenJson> {
        return createSingle { emitter: ObservableEmitter<TrustAccessTokenJson> ->

            val body = RequestBody.create(MEDIATYPE.RAW.mediaType,
                    content)

            val request = Request.Builder()
                    .post(body)
                    .url(accessTokenUrl)
                    .build()

            okHttpClient.newCall(request)
                    .enqueue(TrustAccessTokenCallback(
                            emitter,
                            objectMapper
                    ))
        }
    }
}
