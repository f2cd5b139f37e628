package fr.lantabex.pulsar.sdk.utils.url

import java.net.URI
import java.net.URLDecoder

/** Reads parts of the URLs the servers send back (links to next pages...). */
class UrlParser {

    /** The decoded value of the query parameter [name] of [url], null when absent. */
    fun getQueryParameter(url: String, name: String): String? =
        URI(url).rawQuery?.split('&')
            ?.map { it.split('=', limit = 2) }
            ?.firstOrNull { URLDecoder.decode(it[0], Charsets.UTF_8) == name }
            ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, Charsets.UTF_8) }
}
