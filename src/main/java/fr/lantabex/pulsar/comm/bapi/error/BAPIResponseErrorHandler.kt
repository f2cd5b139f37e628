/*
 * Turns an HTTP error answer into a BAPIException with the status code and any parsed error list,
 * then sends it down the same path as failed calls, which logs them and signals the emitter unless
 * the call was cancelled.
 */
package fr.lantabex.pulsar.comm.bapi.error

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.ResponseErrorHandler
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIErrors
import fr.lantabex.pulsar.comm.extension.okhttp.hasErrorBody
import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.Call
import okhttp3.Response
import timber.log.Timber

/**
 * An HTTP error answer becomes a [BAPIException] with the status and the body's error list;
 * a failed call goes on as it is. Cancelled calls are only logged.
 */
class BAPIResponseErrorHandler<R : Any>(
    private val objectMapper: ObjectMapper
) : ResponseErrorHandler<R> {

    override fun handleError(call: Call, response: Response, emitter: ObservableEmitter<R>) {
        val body = response.body?.string().orEmpty()
        val errors = if (response.hasErrorBody()) {
            // An unparseable error body is logged and gives an empty list, so the status code
            // still reaches the caller.
            runCatching { objectMapper.readValue(body, BAPIErrors::class.java).errors }
                .onFailure { Timber.w(it, "Unreadable error body: $body") }
                .getOrDefault(emptyList())
        } else emptyList()
        handleError(call, BAPIException(response.code, errors), emitter)
    }

    override fun handleError(call: Call, exception: Exception, emitter: ObservableEmitter<R>) {
        // A cancelled call is only logged as a warning and the emitter gets no signal;
        // AbstractRestDataSource cancels the call when its subscriber disposes.
        if (call.isCanceled()) Timber.w(exception, "Error for request: ${call.request().method} ${call.request().url}")
        else {
            Timber.e(exception, "Error for request: ${call.request().method} ${call.request().url}")
            // tryOnError drops the error instead of throwing it when the emitter is already
            // disposed.
            emitter.tryOnError(exception)
        }
    }
}
