package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** A button row: its text and icon. */
interface ButtonAdapterData {
    val text: StringFactory
    val icon: Int
}
