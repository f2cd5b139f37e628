package fr.lantabex.pulsar.comm.ria.routes

import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.toBaseUrl
import java.net.URLEncoder

/** Pages of the RIA server opened from the app; their URLs come from the configuration. */
enum class LoginRiaRoutes : RouteKey {
    FAQ_URL
}

/** Fills this URL template's `%s` slots with [args], URL-encoded, in order. */
fun String.buildRiaUrl(vararg args: String): String =
    format(*args.map { URLEncoder.encode(it, Charsets.UTF_8.name()) }.toTypedArray())

/** The URL templates of the pages, on the RIA server of [domain]. */
fun loginRiaUrls(domain: String): Map<RouteKey, String> =
    mapOf<RouteKey, String>(LoginRiaRoutes.FAQ_URL to "faq/%s/%s/%s").mapValues { toBaseUrl(domain) + "ria/" + it.value }
