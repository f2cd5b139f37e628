/*
 * Reads an authorize response as either a JSON body or a redirect, and returns the parsed
 * TrustAuthorizeJson paired with a redirect location.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.exc.MismatchedInputException

import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthorizeJson

import io.reactivex.rxjava3.core.ObservableEmitter

import okhttp3.Response

import timber.log.Timber

internal class TrustAuthorizeSsoCallback(emitter: ObservableEmitter<*>,
                                objectMapper: ObjectMapper
) : GenericParsingCallback<Pair<TrustAuthorizeJson, String>>(emitter, objectMapper, object : TypeReference<Pair<TrustAuthorizeJson, String>>() {}) {
    override fun parseResponse(response: Response): Pair<TrustAuthorizeJson, String> {
        // use closes the body on every return, and a missing body reads as an empty string.
        response.body.use { body ->
            val responseBodyString = body?.string() ?: ""
            Timber.d("Received response for " + response.request.url + ": " + responseBodyString)
            try {
                // A parsed body pairs with an empty location; an empty body makes Jackson throw
                // MismatchedInputException, so a reply with no body yields a default
                // TrustAuthorizeJson plus its Location header.
                return Pair(objectMapper.readValue(responseBodyString, TrustAuthorizeJson::class.java), "")
            } catch (e: MismatchedInputException) {
                // Not a JSON body: fall back to the redirect location
                return Pair(TrustAuthorizeJson(), response.header("Location") ?: "")
            }
        }
    }
}
