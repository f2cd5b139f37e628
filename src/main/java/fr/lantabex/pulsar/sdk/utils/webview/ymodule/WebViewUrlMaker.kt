package fr.lantabex.pulsar.sdk.utils.webview.ymodule

import android.net.Uri

/**
 * Appends each entry of [queryParams] as a query parameter
 * @param queryParams Map of query parameter, to transform into a list of query parameters
 */
private fun Uri.Builder.appendEntries(queryParams: Map<String, String>): Uri.Builder {
    // Map iteration order sets parameter order; appendQueryParameter encodes keys and values, so
    // pass them raw.
    queryParams.forEach { (key, value) ->
        appendQueryParameter(key, value)
    }
    return this
}

/**
 * Appends each entry of [queryParams] as a query parameter
 * @param queryParams Map of query parameter, to transform into a list of query parameters
 */
internal fun Uri.Builder.addQueryParams(queryParams: Map<String, String>): Uri.Builder {
    // An empty map returns the builder unchanged.
    return appendEntries(queryParams)
}
