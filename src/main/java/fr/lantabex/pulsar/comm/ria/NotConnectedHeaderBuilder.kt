/*
 * Header builder that adds no request headers for any URI or method.
 */
package fr.lantabex.pulsar.comm.ria

import fr.lantabex.pulsar.comm.HeaderBuilder
import fr.lantabex.pulsar.comm.HttpMethod
import io.reactivex.rxjava3.core.Observable

class NotConnectedHeaderBuilder : HeaderBuilder {
    /**
     * Emits no pairs and completes at once, ignoring both arguments.
     */
    override fun buildRequestHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>> =
            Observable.empty()
}
