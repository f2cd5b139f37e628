/*
 * Sends requests to the gateway's authorization server through okhttp, each built from request()
 * so it carries cdetab and X-Session-Id. authorize and postAuthorize parse the answer as a
 * GatewayRedirectResponse and expose it as a FullRedirectResponse. retrieveToken posts an
 * authorization_code grant with the PKCE verifier and parses a TrustGatewayToken. Calls are
 * enqueued asynchronously inside createSingle.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.createSingle
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.GenericParsingCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustGatewayToken
import fr.lantabex.pulsar.sdk.authentication.datasource.response.FullRedirectResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.GatewayRedirectResponse
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.datasource.UniqueIdProvider
import io.reactivex.rxjava3.core.Single
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Calls the gateway's authorization server (AS): authorize, and the code-for-token exchange. Each
 * request carries the bank code and the session id.
 */
internal class GatewayASCaller(
    private val objectMapper: ObjectMapper,
    private val okHttpClient: OkHttpClient,
    private val configuration: PulsarConfiguration,
    private val uniqueIdProvider: UniqueIdProvider,
) {

    /** GET [authorizeUrl] with the authorize [parameters] in its query. */
    fun authorize(authorizeUrl: HttpUrl, parameters: Map<String, String>): Single<FullRedirectResponse> =
        redirect(
            request().url(authorizeUrl.newBuilder().apply { parameters.forEach { (k, v) -> addQueryParameter(k, v) } }.build())
        )

    /** POSTs the authorize [body] for the code flow [xCodeFlowIntent] of the arrangement [xArrangement]. */
    fun postAuthorize(asUrl: HttpUrl, body: Map<String, String>, xCodeFlowIntent: String?, xArrangement: String?) =
        redirect(
            request().url(asUrl).post(form(body)).apply {
                // These headers are set only when a value is given; a null leaves them off.
                xCodeFlowIntent?.let { header("X-Code-Flow-Intent", it) }
                xArrangement?.let { header("X-Arrangement", it) }
            }
        )

    /** Exchanges the authorization [code] for a token; [codeVerifier] proves the code's challenge. */
    fun retrieveToken(asUrl: HttpUrl, code: String, codeVerifier: String, clientApiKey: String): Single<TrustGatewayToken> =
        call(
            request().url(asUrl).header("X-Client-Api-Key", clientApiKey).post(
                form(
                    mapOf(
                        "grant_type" to "authorization_code",
                        "code" to code,
                        "code_verifier" to codeVerifier,
                        "redirect_uri" to REDIRECT_URI,
                    )
                )
            ),
            object : TypeReference<TrustGatewayToken>() {}
        )

    /**
     * map { it } only widens GatewayRedirectResponse to FullRedirectResponse.
     */
    private fun redirect(builder: Request.Builder): Single<FullRedirectResponse> =
        call<GatewayRedirectResponse>(builder, object : TypeReference<GatewayRedirectResponse>() {}).map { it }

    /**
     * A new builder is made per request, and getOrCreateId is read each time, so requests follow
     * the provider's current session id.
     */
    private fun request() = Request.Builder()
        .header("cdetab", configuration.bankInfo.bankCode)
        .header("X-Session-Id", uniqueIdProvider.getOrCreateId())

    /**
     * The anonymous TypeReference keeps the generic target type that Jackson needs at runtime to
     * parse the body.
     */
    private fun <T : Any> call(builder: Request.Builder, type: TypeReference<T>): Single<T> = createSingle { emitter ->
        okHttpClient.newCall(builder.build()).enqueue(GenericParsingCallback(emitter, objectMapper, type))
    }

    /**
     * FormBody encodes names and values as application/x-www-form-urlencoded.
     */
    private fun form(values: Map<String, String>) =
        FormBody.Builder().apply { values.forEach { (k, v) -> add(k, v) } }.build()

    companion object {
        // Sent as redirect_uri in the token exchange. OAuth servers compare it with the redirect
        // URI of the authorization request, so it must stay equal to the one used there.
        const val REDIRECT_URI = "containerapp://bapistepupsuccess"
    }
}
