package fr.lantabex.pulsar.contact.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Ui data for hub tile
 * @param type type of the tile
 * @param picto drawable
 * @param text displayed text
 * @param visible state of the visibility
 */
data class ContactTileUiData(
    val type: ContactTileType,
    @DrawableRes
    val picto: Int?,
    @StringRes
    val text: Int?,
    val visible: Boolean
)
