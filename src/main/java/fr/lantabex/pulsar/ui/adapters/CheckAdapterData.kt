package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** A check box row: its text and whether it is checked. */
interface CheckAdapterData {
    val text: StringFactory
    var isChecked: Boolean
}
