/*
 * Data for a switch row: label text plus checked and enabled flags.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface SwitchAdapterData {
    val text: StringFactory
    val isChecked: Boolean
    val isEnabled: Boolean
}
