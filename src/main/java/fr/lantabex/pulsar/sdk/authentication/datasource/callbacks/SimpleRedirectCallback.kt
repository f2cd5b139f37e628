package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.Response

/**
 * Emits where the answer leads: its Location header when it redirects (a redirect to the app's own
 * scheme is not followed), else the URL finally answered.
 */
class SimpleRedirectCallback(
    emitter: ObservableEmitter<*>,
    objectMapper: ObjectMapper,
) : GenericParsingCallback<String>(emitter, objectMapper, null) {

    override fun parseResponse(response: Response): String =
        response.header("Location") ?: response.request.url.toString()
}
