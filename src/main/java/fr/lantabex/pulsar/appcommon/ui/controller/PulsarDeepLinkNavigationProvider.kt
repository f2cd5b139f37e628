package fr.lantabex.pulsar.appcommon.ui.controller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkHandler
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkNavigationProvider
import fr.lantabex.pulsar.sdk.ui.deeplink.DeepLink
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

/**
 * Opens the screen that handles a deep link, the link in its intent's data; the screen is the one
 * a module of [PulsarConfiguration] maps the link's navigation key to.
 */
class PulsarDeepLinkNavigationProvider(
    private val deepLinkHandler: DeepLinkHandler,
) : DeepLinkNavigationProvider {

    override fun handleDeepLink(pulsarConf: PulsarConfiguration, activity: Activity, deepLink: String, fallback: () -> Unit) {
        val uri = Uri.parse(deepLink)
        val destination = DeepLink.of(uri)
            ?.takeIf { deepLinkHandler.canHandle(deepLink) }
            ?.let { link -> pulsarConf.modules.firstNotNullOfOrNull { it.navigationRoutes[link.navigationKey()] } }
        if (destination == null) {
            fallback()
        } else {
            activity.startActivity(Intent(activity, destination).setData(uri))
        }
    }

    /** The launcher shortcuts' links; the IBAN one is read by the documents screen, which opens the RIB/IBAN menu. */
    private fun DeepLink.navigationKey(): NavigationKey = when (this) {
        DeepLink.IBAN_SHORTCUT -> NavigationKey.DOCS_MAIN
        DeepLink.TRANSFER_SHORTCUT -> NavigationKey.TRANSFER_MAIN
        DeepLink.CARD_SHORTCUT -> NavigationKey.CARDS_DIGITAL_DISPLAY
    }
}
