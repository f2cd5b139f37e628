package fr.lantabex.pulsar.appcommon.ui.shorcuts

import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.ui.deeplink.DeepLink

/**
 * The launcher shortcuts of the app: each opens its screen through its deep link.
 */
enum class Shortcut(val id: String, val labelRes: Int, val deepLink: DeepLink) {
    RIB_IBAN("rib_iban", R.string.shortcut_rib_iban, DeepLink.IBAN_SHORTCUT),
    TRANSFER_CREATION("transfer_creation", R.string.shortcut_transfer_creation, DeepLink.TRANSFER_SHORTCUT),
    CARD("card", R.string.shortcut_card, DeepLink.CARD_SHORTCUT)
}
