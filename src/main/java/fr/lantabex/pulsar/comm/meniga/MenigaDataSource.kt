package fr.lantabex.pulsar.comm.meniga

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.ContextDataSource
import fr.lantabex.pulsar.comm.HeaderBuilder
import okhttp3.OkHttpClient

/** The personal finance (Meniga) REST server, under its context root; answers carry their payload under "data". */
class MenigaDataSource(
    urlResourceServer: () -> String,
    contextRoot: () -> String,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeaderBuilder
) : ContextDataSource(urlResourceServer, contextRoot, httpClient, objectMapper, headerBuilder, true)
