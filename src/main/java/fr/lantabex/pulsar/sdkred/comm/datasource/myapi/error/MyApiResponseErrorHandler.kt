/*
 * Turns failed HTTP responses and call exceptions into errors on an Rx emitter, logging each. The
 * response path reads the body once and checks for an error body. If there is one, it parses the
 * body as MyApiErrors; otherwise it keeps the raw text with the status code. It then hands the
 * built MyApiException to the exception path, which emits only for calls that were not cancelled.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.error

import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.comm.ResponseErrorHandler
import fr.lantabex.pulsar.comm.extension.okhttp.hasErrorBody

import io.reactivex.rxjava3.core.ObservableEmitter

import okhttp3.Call
import okhttp3.Response

import timber.log.Timber

class MyApiResponseErrorHandler<R : Any>(
    private val objectMapper: ObjectMapper
) : ResponseErrorHandler<R> {

    override fun handleError(call: Call, response: Response, emitter: ObservableEmitter<R>) {
        // An OkHttp body can be consumed only once, so it is kept as a string for both logging and
        // parsing.
        val bodyString = response.body?.string().orEmpty()
        if (call.isCanceled()) Timber.w("Response body cancel : $bodyString")
        else Timber.e("Response body: $bodyString")

        if (response.hasErrorBody()) {
            val myApiErrors: MyApiErrors = objectMapper.readValue(bodyString, MyApiErrors::class.java)
            handleError(call, MyApiException(response, myApiErrors), emitter)
        } else {
            handleError(call, MyApiException(response.code, bodyString), emitter)
        }
    }

    override fun handleError(call: Call, exception: java.lang.Exception, emitter: ObservableEmitter<R>) {
        // A cancelled call is only logged, and the emitter receives no error.
        if (call.isCanceled()) Timber.w(exception, "Error for request: ${call.request().method} ${call.request().url}")
        else {
            Timber.e(exception, "Error for request: ${call.request().method} ${call.request().url}")
            emitter.onError(exception)
        }
    }
}
