/*
 * Reads answers as plain text. The base class deals with failed calls and HTTP errors, so only a
 * successful or redirect answer reaches parseResponse here.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.Response

/**
 * Emits the body of a successful answer as text, after handing it to [onSuccess].
 */
class GenericCallback<T> private constructor(
    emitter: ObservableEmitter<*>,
    objectMapper: ObjectMapper,
    private val read: (String) -> T,
    private val onSuccess: (T) -> Unit,
) : GenericParsingCallback<T>(emitter, objectMapper, null) {

    /**
     * A missing body reads as an empty string. onSuccess sees the text before the base class emits
     * it.
     */
    override fun parseResponse(response: Response): T =
        read(response.body?.string().orEmpty()).also(onSuccess)

    companion object {
        // The only constructor path; the identity read fixes T to String.
        fun create(emitter: ObservableEmitter<out Any>, objectMapper: ObjectMapper, onSuccess: (String) -> Unit) =
            GenericCallback(emitter, objectMapper, { it }, onSuccess)
    }
}
