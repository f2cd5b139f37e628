/*
 * A REST data source for WsBad resources that turns relative routes into absolute addresses.
 */
package fr.lantabex.pulsar.sdkred.comm.wsbad

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.AbstractRestDataSource
import fr.lantabex.pulsar.comm.HeaderBuilder
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource
import okhttp3.OkHttpClient

/**
 * The WsBad (eDocuments) REST server, read under its context root.
 */
class WsBadDataSource(
    private val urlResourceServer: () -> String,
    private val contextRoot: () -> String,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeaderBuilder
) : AbstractRestDataSource<WsBadResource>(httpClient, objectMapper, headerBuilder) {

    /**
     * Both lambdas are called on each resolution, so a changed server address or context root
     * applies to the next request without rebuilding this source.
     */
    override fun asAbsoluteURI(relativeUrl: String): String =
        asAbsoluteURI(relativeUrl, urlResourceServer(), contextRoot(), true)
}
