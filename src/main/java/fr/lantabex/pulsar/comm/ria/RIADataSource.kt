/*
 * Turns relative RIA paths into absolute URLs. The server URL and the context root are suppliers,
 * so a change to either is picked up without building a new data source.
 */
package fr.lantabex.pulsar.comm.ria

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.AbstractRestDataSource
import fr.lantabex.pulsar.comm.HeaderBuilder
import fr.lantabex.pulsar.comm.RestResource
import okhttp3.OkHttpClient

/**
 * The RIA server of static JSON files, read under its context root.
 */
class RIADataSource(
    private val urlResourceServer: () -> String,
    private val contextRoot: () -> String,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeaderBuilder
) : AbstractRestDataSource<RestResource>(httpClient, objectMapper, headerBuilder) {

    /**
     * Both suppliers are invoked here, once per resolution.
     */
    override fun asAbsoluteURI(relativeUrl: String): String =
        asAbsoluteURI(relativeUrl, urlResourceServer(), contextRoot(), true)
}
