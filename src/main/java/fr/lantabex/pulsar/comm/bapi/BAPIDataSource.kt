package fr.lantabex.pulsar.comm.bapi

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.ContextDataSource
import fr.lantabex.pulsar.comm.HeaderBuilder
import okhttp3.OkHttpClient

/**
 * The BAPI REST server: HAL resources under the BAPI context root, errors as BAPIException.
 */
class BAPIDataSource(
    urlResourceServer: () -> String,
    contextRoot: () -> String,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeaderBuilder,
    shouldResolveUrl: Boolean
) : ContextDataSource(urlResourceServer, contextRoot, httpClient, objectMapper, headerBuilder, shouldResolveUrl)
