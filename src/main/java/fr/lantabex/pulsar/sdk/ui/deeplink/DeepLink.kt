package fr.lantabex.pulsar.sdk.ui.deeplink

import android.content.Intent
import android.net.Uri

/**
 * The app's own links, `pulsar://<key>?<parameters>`, that open one of its screens. A screen
 * started by one finds it in its intent's data until it consumes it.
 */
enum class DeepLink(val key: String) {
    IBAN_SHORTCUT("iban_shortcut"),
    TRANSFER_SHORTCUT("transfer_shortcut"),
    CARD_SHORTCUT("card_shortcut");

    companion object {
        const val SCHEME = "pulsar"

        /** The deep link [uri] names, or null when it is no link of the app. */
        fun of(uri: Uri): DeepLink? = uri.takeIf { it.scheme == SCHEME }?.let { link -> entries.firstOrNull { it.key == link.host } }

        fun hasDeepLink(intent: Intent): Boolean = intent.data?.scheme == SCHEME

        fun getDeepLinkKey(intent: Intent): String? = intent.data?.takeIf { it.scheme == SCHEME }?.host

        fun getParameter(intent: Intent, key: String): String? =
            intent.data?.takeIf { it.scheme == SCHEME }?.getQueryParameter(key)

        /** Removes the deep link from [intent], so the screen acts on it once. */
        fun consumeDeepLink(intent: Intent) {
            intent.data = null
        }
    }
}
