package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.GenericAuthenticationException
import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Emits the body of a successful answer parsed as [typeRef]; an HTTP error becomes the exception
 * [createException] builds from the error body, a failed call its IOException.
 */
open class GenericParsingCallback<T>(
    private val emitter: ObservableEmitter<*>?,
    objectMapper: ObjectMapper?,
    private val typeRef: TypeReference<T>?,
) : Callback {

    protected val objectMapper: ObjectMapper = objectMapper ?: ObjectMapper()

    @Suppress("UNCHECKED_CAST")
    private val output get() = emitter as ObservableEmitter<Any>?

    override fun onFailure(call: Call, e: IOException) {
        output?.tryOnError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (response.isSuccessful || response.isRedirect) {
                output?.onNext(parseResponse(response) as Any)
            } else {
                val body = response.body?.string().orEmpty()
                output?.tryOnError(createException(objectMapper.readTree(body.ifEmpty { "{}" })))
            }
        } catch (e: Exception) {
            output?.tryOnError(e)
        } finally {
            response.close()
        }
    }

    /** The error an HTTP error answer stands for, from its JSON body. */
    open fun createException(node: JsonNode): Exception =
        GenericAuthenticationException(node.path("message").asText(null))

    open fun parseResponse(response: Response): T =
        objectMapper.readValue(response.body?.string().orEmpty(), checkNotNull(typeRef) { "No type to parse" })
}
