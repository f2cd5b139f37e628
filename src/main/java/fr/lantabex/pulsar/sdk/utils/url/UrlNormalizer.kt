package fr.lantabex.pulsar.sdk.utils.url

import fr.lantabex.pulsar.comm.parseHttpUrl
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * A utility class for normalizing raw authentication URLs into parseable [HttpUrl]s.
 *
 * The custom scheme of a redirect URL is converted to a standard HTTPS URL before parsing.
 *
 * @param redirectUrl The full URL returned from the authentication provider.
 */
class UrlNormalizer(private val redirectUrl: String) {

    companion object {
        // Internal constants used for parsing the redirect URL.
        private const val INTERNAL_SCHEME = "https"
        /**
         * Placeholder origin that lets OkHttp parse the URL; only its query and fragment are read.
         * In buildUrlFromFragment, a url without '#' becomes the whole query, because
         * substringAfter then returns the entire string.
         */
        private const val INTERNAL_AUTHORITY = "app.example"

        // The custom scheme and host that are replaced by the internal HTTPS URL.
        private const val ANDROID_SCHEME = "containerApp"
        private const val ANDROID_SUCCESS_URI = "BAPIStepUpSuccess"
    }

    /**
     * Parses [url] into an [HttpUrl] object.
     *
     * The custom Android URI scheme is replaced with a standard HTTPS URL first.
     *
     * @return The parsed [HttpUrl] or `null` if parsing fails.
     */
    private fun parseRedirect(url: String) =
        url.replace("${ANDROID_SCHEME}://${ANDROID_SUCCESS_URI}", "$INTERNAL_SCHEME://$INTERNAL_AUTHORITY", ignoreCase = true).toHttpUrlOrNull()

    /**
     * Constructs a new [HttpUrl] whose query string is derived from the fragment
     * of the provided [url].
     *
     * @param url The URL string containing the fragment to be converted (e.g., `scheme://host/path#fragment`).
     * @return A new [HttpUrl] with the fragment content used as its query string (e.g., `https://app.example?fragment`).
     */
    fun buildUrlFromFragment(url: String): HttpUrl {
        // Extract the substring immediately following the first '#' character
        val fragment = url.substringAfter('#')

        // Return a new URL constructed with the fragment as its query string.
        return "$INTERNAL_SCHEME://$INTERNAL_AUTHORITY?$fragment".parseHttpUrl()
    }

    /**
     * Returns the `code` query parameter of [url].
     *
     * @throws IllegalStateException if the parameter is missing.
     */
    fun getCode(url: String): String =
        parseRedirect(url)?.queryParameter("code") ?: error("Missing parameter code in URL $url")

    /**
     * Returns `true` if [url] carries a `code` query parameter and no fragment.
     */
    fun hasCode(url: String): Boolean =
        parseRedirect(url)?.let { it.queryParameter("code") != null && it.fragment == null }.orFalse()
}
