/*
 * Holds the state shown in the contact hub row. Its defaults describe an empty hub that is not
 * loading, has no error, no tiles and a message count of zero.
 */
package fr.lantabex.pulsar.contact.ui.main.adapters

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.ui.main.ContactTileUiData
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory

/**
 * Implements the ContactMenuEntry marker so it can be handled as a menu entry.
 */
internal data class ContactHub(
    @DrawableRes val picto: Int = R.drawable.ic_contact_advisor,
    val advisorName: StringFactory = emptyStringFactory(),
    val agency: StringFactory = emptyStringFactory(),
    val isLoading: Boolean = false,
    val isVisibleAction: Boolean = false,
    val tiles: List<ContactTileUiData> = emptyList(),
    val messageCount: Int = 0,
    val isError: Boolean = false
) : ContactMenuEntry
