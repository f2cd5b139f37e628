/*
 * Assistance data source that defines no members of its own: it forwards all six constructor
 * arguments, including the two URL-supplying functions, unchanged and in the same order to
 * ContextDataSource.
 */
package fr.lantabex.pulsar.comm.assistance

import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.comm.ContextDataSource
import fr.lantabex.pulsar.comm.HeaderBuilder

import okhttp3.OkHttpClient

class AssistanceDataSource(
    urlResourceServer: () -> String,
    contextRoot: () -> String,
    httpClient: OkHttpClient,
    objectMapper: ObjectMapper,
    headerBuilder: HeaderBuilder,
    shouldResolveUrl: Boolean
) : ContextDataSource(
    urlResourceServer,
    contextRoot,
    httpClient,
    objectMapper,
    headerBuilder,
    shouldResolveUrl
)
