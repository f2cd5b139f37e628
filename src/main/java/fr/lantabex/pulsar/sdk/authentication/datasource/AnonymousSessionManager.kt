/*
 * Hands out a token before any login. token reuses the one oAuthManager holds, and otherwise asks
 * for a client token with scope anonymous and stores the answer in oAuthManager.
 * requestClientToken builds a form POST with the client credentials grant and sends it through
 * okhttp. It then parses the JSON as a TrustGatewayToken and converts it to a TokenResponse.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.createSingle
import fr.lantabex.pulsar.sdk.authentication.configuration.getLogoutServiceUrl
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.GenericParsingCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustGatewayToken
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.provider.InformationProvider
import io.reactivex.rxjava3.core.Single
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The token of the app itself, before any login: asked for once, then kept until it expires.
 */
internal class AnonymousSessionManager(
    private val oAuthManager: OAuthManager,
    private val configuration: PulsarConfiguration,
    private val httpClient: OkHttpClient,
    private val objectMapper: ObjectMapper,
    private val informationProvider: InformationProvider,
) : TokenProvider {

    /**
     * Single.defer reads oAuthManager.token at each subscription, not when the getter is called,
     * so a token stored by an earlier request is picked up.
     */
    override val token: Single<String>
        get() = Single.defer {
            // A response without an oauthToken is still stored, and emits an empty string instead
            // of failing.
            oAuthManager.token?.let { Single.just(it.value) }
                ?: requestClientToken(httpClient, objectMapper, configuration, mapOf("scope" to "anonymous"), informationProvider.getHeaders())
                    .doOnSuccess(oAuthManager::storeToken)
                    .map { it.oauthToken.orEmpty() }
        }
}

/**
 * A token of the app's client (client credentials grant at the gateway's token URL), for the
 * [parameters] given.
 */
internal fun requestClientToken(
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    configuration: PulsarConfiguration,
    parameters: Map<String, String>,
    headers: Map<String, String> = emptyMap(),
): Single<TokenResponse> = createSingle<TrustGatewayToken> { emitter ->
    val form = FormBody.Builder().add("grant_type", "client_credentials").add("client_id", configuration.clientApiKey)
    // FormBody.Builder.add appends, so a parameter named grant_type or client_id is sent twice
    // rather than replacing the default.
    parameters.forEach { (name, value) -> form.add(name, value) }
    val request = Request.Builder().url(configuration.getLogoutServiceUrl()).post(form.build())
    // header replaces any earlier value of the same name.
    headers.forEach { (name, value) -> request.header(name, value) }
    // The call is enqueued asynchronously; the body is parsed as a TrustGatewayToken, and the map
    // below converts it to a TokenResponse.
    httpClient.newCall(request.build())
        .enqueue(GenericParsingCallback(emitter, objectMapper, object : TypeReference<TrustGatewayToken>() {}))
}.map(TokenResponse::convertTokenResponse)
