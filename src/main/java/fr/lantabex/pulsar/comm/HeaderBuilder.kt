package fr.lantabex.pulsar.comm

import io.reactivex.rxjava3.core.Observable

/**
 * Gives the headers to send with a request, as name to value pairs.
 */
interface HeaderBuilder {
    fun buildRequestHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>>
}

enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
