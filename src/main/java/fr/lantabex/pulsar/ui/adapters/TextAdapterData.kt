package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * A row that shows one text; a disabled text takes the theme's disabled colour.
 */
interface TextAdapterData {
    val text: StringFactory
    val isEnabled: Boolean get() = true
}
