package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.net.Uri
import fr.lantabex.pulsar.sdk.ui.deeplink.DeepLink

/**
 * Tells a link to one of the app's own screens (a [DeepLink]) from a web address.
 */
class DeepLinkHandler {
    fun canHandle(url: String): Boolean = DeepLink.of(Uri.parse(url)) != null
}
