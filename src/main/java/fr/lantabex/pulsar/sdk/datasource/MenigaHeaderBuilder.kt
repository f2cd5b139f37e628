/*
 * Wraps another HeaderBuilder: concat emits every wrapped request header first, then appends
 * accept-language fr-FR, only after that stream completes.
 */
package fr.lantabex.pulsar.sdk.datasource

import fr.lantabex.pulsar.comm.HeaderBuilder
import fr.lantabex.pulsar.comm.HttpMethod
import io.reactivex.rxjava3.core.Observable

internal class MenigaHeaderBuilder(
    private val headerBuilder: HeaderBuilder,
) : HeaderBuilder {
    override fun buildRequestHeaders(
        uri: String,
        method: HttpMethod,
    ): Observable<Pair<String, String>> =
        Observable.concat(
            headerBuilder.buildRequestHeaders(uri, method),
            Observable.just("accept-language" to "fr-FR"),
        )
}
