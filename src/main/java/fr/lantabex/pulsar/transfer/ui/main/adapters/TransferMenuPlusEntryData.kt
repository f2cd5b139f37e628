/*
 * Describes a menu entry with a title, optional description, icon, enabled flag and a description
 * id that defaults to null.
 */
package fr.lantabex.pulsar.transfer.ui.main.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface TransferMenuPlusEntryData {
    val title: Int
    val description: StringFactory?
    val icon: Int
    val descriptionId: Int?
    get() = null

    val isEnabled: Boolean
}
