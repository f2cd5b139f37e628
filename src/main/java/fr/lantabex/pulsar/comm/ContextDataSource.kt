package fr.lantabex.pulsar.comm

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import okhttp3.OkHttpClient

/**
 * A data source whose paths sit under a context root of a resource server; both are read again on
 * every request.
 */
open class ContextDataSource(
    private val urlResourceServer: () -> String,
    private val contextRoot: () -> String,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeaderBuilder,
    private val shouldResolveUrl: Boolean
) : AbstractRestDataSource<HalResource>(httpClient, objectMapper, headerBuilder) {

    override fun asAbsoluteURI(relativeUrl: String): String =
        asAbsoluteURI(relativeUrl, urlResourceServer(), contextRoot(), shouldResolveUrl)
}
