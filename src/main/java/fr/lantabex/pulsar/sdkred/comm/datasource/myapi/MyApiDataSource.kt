/*
 * Configures a REST data source for the My API service. Requests go out as JSON, and relative URLs
 * are made absolute against a base URL read from a supplier. Responses are parsed by a listener
 * that uses a My API error handler. The HTTP client, object mapper and header builder are passed
 * unchanged to the base class.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.comm.AbstractRestDataSource
import fr.lantabex.pulsar.comm.HeaderBuilder
import fr.lantabex.pulsar.comm.ResponseListener
import fr.lantabex.pulsar.comm.RestResource
import fr.lantabex.pulsar.comm.toBaseUrl
import fr.lantabex.pulsar.comm.utils.MEDIATYPE
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.error.MyApiResponseErrorHandler

import io.reactivex.rxjava3.core.ObservableEmitter

import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient

public class MyApiDataSource(
    private val urlResourceServer: () -> String,
    okHttpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeaderBuilder,
    private val config: PulsarConfiguration,
    private val shouldResolveUrl: Boolean
) : AbstractRestDataSource<RestResource>(
    okHttpClient,
    objectMapper,
    headerBuilder
) {
    override val mediaType: MediaType
        get() = MEDIATYPE.JSON.mediaType

    /**
     * The URL supplier is called again on every resolution, so a changed server address applies to
     * the next request. The configured network domain and the resolve flag go to the base
     * overload.
     */
    override fun asAbsoluteURI(relativeUrl: String): String {
        return asAbsoluteURI(
            relativeUrl,
            config.settings().network().domain(),
            toBaseUrl(urlResourceServer()),
            shouldResolveUrl)
    }

    override fun buildResponseListener(
        emitter: ObservableEmitter<*>,
        resourceType: TypeReference<*>?
    ): Callback =
        ResponseListener(
            emitter,
            resourceType,
            getObjectMapper(),
            MyApiResponseErrorHandler(getObjectMapper())
        )
}
