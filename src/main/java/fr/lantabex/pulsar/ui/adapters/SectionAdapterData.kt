/*
 * Data for a section row, holding only its title text.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface SectionAdapterData {
    val title: StringFactory
}
