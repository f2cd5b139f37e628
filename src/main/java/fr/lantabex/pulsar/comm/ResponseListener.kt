package fr.lantabex.pulsar.comm

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Turns a failed call or an HTTP error answer into an error on the emitter.
 */
interface ResponseErrorHandler<R : Any> {
    fun handleError(call: Call, response: Response, emitter: ObservableEmitter<R>)
    fun handleError(call: Call, exception: Exception, emitter: ObservableEmitter<R>)
}

/**
 * Emits the body of a successful answer parsed as [typeReference] (or Unit when there is none to
 * parse); errors go to [errorHandler].
 */
class ResponseListener(
    emitter: ObservableEmitter<*>,
    private val typeReference: TypeReference<*>?,
    private val objectMapper: ObjectMapper,
    private val errorHandler: ResponseErrorHandler<Any>
) : Callback {

    @Suppress("UNCHECKED_CAST")
    private val emitter = emitter as ObservableEmitter<Any>

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!response.isSuccessful) return errorHandler.handleError(call, response, emitter)
            val result = try {
                typeReference?.let { objectMapper.readValue(response.body?.string().orEmpty(), it) } ?: Unit
            } catch (e: IOException) {
                return errorHandler.handleError(call, e, emitter)
            }
            (result as? RestResource)?.restStatus = ResponseStatus.SUCCESS
            emitter.onNext(result)
            emitter.onComplete()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        errorHandler.handleError(call, e, emitter)
    }
}
