package fr.lantabex.pulsar.comm

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.bapi.error.BAPIResponseErrorHandler
import fr.lantabex.pulsar.comm.utils.MEDIATYPE
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runs REST calls with OkHttp: the path is made absolute by [asAbsoluteURI], query parameters
 * and the [HeaderBuilder]'s headers are added, bodies are written and answers read with Jackson.
 */
abstract class AbstractRestDataSource<R : RestResource>(
    private val okHttpClient: OkHttpClient,
    private val objectMapper: ObjectMapper,
    private val headerBuilder: HeaderBuilder
) {

    open val mediaType: MediaType
        get() = MEDIATYPE.JSON.mediaType

    abstract fun asAbsoluteURI(relativeUrl: String): String

    fun getObjectMapper(): ObjectMapper = objectMapper

    /**
     * An absolute [relativeUrl], or one not to resolve, stays as it is; otherwise it is put after
     * the server [domain] and the [baseUrl] path under it.
     */
    protected fun asAbsoluteURI(
        relativeUrl: String,
        domain: String,
        baseUrl: String,
        shouldResolveUrl: Boolean
    ): String =
        if (!shouldResolveUrl || relativeUrl.toHttpUrlOrNull() != null) relativeUrl
        else toBaseUrl(domain) + listOf(baseUrl, relativeUrl).map { it.trim('/') }.filter { it.isNotEmpty() }.joinToString("/")

    open fun buildResponseListener(emitter: ObservableEmitter<*>, resourceType: TypeReference<*>?): Callback =
        ResponseListener(emitter, resourceType, objectMapper, BAPIResponseErrorHandler(objectMapper))

    fun <T : Any> getResource(
        path: String,
        typeReference: TypeReference<T>,
        params: List<Pair<String, String>?> = emptyList(),
        headers: List<Pair<String, String>> = emptyList()
    ): Single<T> = call(HttpMethod.GET, path, typeReference, null, params, headers)

    fun <T : Any> postResource(
        path: String,
        typeReference: TypeReference<T>,
        body: Any?,
        params: List<Pair<String, String>?> = emptyList(),
        headers: List<Pair<String, String>> = emptyList()
    ): Single<T> = call(HttpMethod.POST, path, typeReference, body, params, headers)

    fun <T : Any> putResource(path: String, typeReference: TypeReference<T>, body: Any?): Single<T> =
        call(HttpMethod.PUT, path, typeReference, body, emptyList(), emptyList())

    /** Posts [body] and reads no answer. */
    fun postResourceWithoutResult(path: String, body: Any?): Completable =
        call<Any>(HttpMethod.POST, path, null, body, emptyList(), emptyList()).ignoreElement()

    fun deleteResource(path: String): Completable =
        call<Any>(HttpMethod.DELETE, path, null, null, emptyList(), emptyList()).ignoreElement()

    private fun <T : Any> call(
        method: HttpMethod,
        path: String,
        typeReference: TypeReference<*>?,
        body: Any?,
        params: List<Pair<String, String>?>,
        headers: List<Pair<String, String>>
    ): Single<T> = Single.defer {
        val url = asAbsoluteURI(path).toHttpUrl().newBuilder()
            .apply { params.filterNotNull().forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        headerBuilder.buildRequestHeaders(url.toString(), method).toList().flatMap { built ->
            val requestBody = body?.let { objectMapper.writeValueAsString(it).toRequestBody(mediaType) }
                ?: if (method == HttpMethod.POST) ByteArray(0).toRequestBody(mediaType) else null
            val request = Request.Builder().url(url).method(method.name, requestBody)
                .apply { (built + headers).forEach { (name, value) -> addHeader(name, value) } }
                .build()
            createSingle<T> { emitter ->
                val call = okHttpClient.newCall(request)
                emitter.setCancellable(call::cancel)
                call.enqueue(buildResponseListener(emitter, typeReference))
            }
        }
    }
}

/** Ends [url] with one slash, so that relative paths are put after it. */
fun toBaseUrl(url: String): String = url.trimEnd('/') + "/"

/** A Single of the first item the [source] emits on its emitter. */
fun <T : Any> createSingle(source: (ObservableEmitter<T>) -> Unit): Single<T> =
    Observable.create<T> { source(it) }.firstOrError()

/** Parses [url], failing with IllegalArgumentException when it is no http(s) URL. */
fun parseHttpUrl(url: String): HttpUrl = url.toHttpUrl()
