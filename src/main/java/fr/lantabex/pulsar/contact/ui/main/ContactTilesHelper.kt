/*
 * Turns the feature configuration into the contact hub's tiles, always four of them, in the order
 * mail, appointment, call, agency.
 */
package fr.lantabex.pulsar.contact.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.configuration.isSubFeatureEnabled

/**
 * Reads the configuration anew on each buildTiles call, so the result follows the configuration at
 * that moment.
 */
class ContactTilesHelper(private val configuration: PulsarConfiguration) {

    /**
     * Builds tiles list
     */
    fun buildTiles(): List<ContactTileUiData> {
        // This sub-feature flag only swaps the mail tile's label between the webview string and
        // the standard one. It never hides the tile.
        val showMailTile = configuration.isSubFeatureEnabled(ContactFeatures.MAIL, ContactFeatures.MSI_WEBVIEW)
        // The mail tile is always visible, and the other three follow their own feature flags. A
        // disabled tile stays in the list with visible set to false rather than being dropped.
        return listOf(
                createTile(ContactTileType.MAIL, R.drawable.ic_contact_mail, if (showMailTile) R.string.contact_tile_mail_webview else R.string.contact_tile_mail, true),
                createTile(ContactTileType.APPOINTMENT, R.drawable.ic_contact_appointment, R.string.contact_tile_appointment, configuration.isFeatureEnabled(
                                ContactFeatures.APPOINTMENT)),
                createTile(ContactTileType.CALL, R.drawable.ic_contact_call, R.string.contact_tile_call, configuration.isFeatureEnabled(ContactFeatures.CALL)),
                createTile(ContactTileType.AGENCY, R.drawable.ic_contact_agency, R.string.contact_tile_agency, configuration.isFeatureEnabled(
                        ContactFeatures.AGENCIES_CASH_MACHINE))
        )
    }

    private fun createTile(type: ContactTileType,
                           @DrawableRes
                           picto: Int?,
                           @StringRes
                           text: Int?,
                           visible: Boolean) = ContactTileUiData(type, picto, text, visible)
}
