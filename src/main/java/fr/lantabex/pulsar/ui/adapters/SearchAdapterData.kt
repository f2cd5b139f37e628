/*
 * Data for a search row: placeholder text and an active flag.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface SearchAdapterData {
    val placeholder: StringFactory
    val isActive: Boolean
}
