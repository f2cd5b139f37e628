package fr.lantabex.pulsar.sdk.utils.webview.ymodule

import android.net.Uri
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration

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

/**
 * Builds the address of a web module on the app's server: `<domain>/ymodule/<module key>/<contract id>`,
 * with the module's parameters as its query.
 */
class WebViewUrlMaker(private val configuration: PulsarConfiguration) {

    fun buildUrl(modules: Map<String, Map<String, String>>, contractId: String): String {
        val (key, params) = modules.entries.first()
        return Uri.parse(configuration.settings().network().domain()).buildUpon()
            .appendPath("ymodule")
            .appendPath(key)
            .appendPath(contractId)
            .addQueryParams(params)
            .build()
            .toString()
    }
}
