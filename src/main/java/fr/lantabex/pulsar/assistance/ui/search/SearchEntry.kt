/*
 * Rows of the search screen's list. The view model builds ordered lists of these rows, and most
 * rows also implement an adapter data type so the list can render them as a label, a section
 * header or a text block.
 */
package fr.lantabex.pulsar.assistance.ui.search

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.LabelAdapterData
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.TextAdapterData

sealed interface SearchEntry {

    data class Feature(val urlDocument: String, override val title: StringFactory) : SearchEntry, LabelAdapterData

    /**
     * Row for reaching assistance. It carries no data.
     */
    data object Help : SearchEntry

    @JvmInline
    value class Title(override val title: StringFactory) : SearchEntry, SectionAdapterData

    @JvmInline
    value class Description(override val text: StringFactory) : SearchEntry, TextAdapterData

    @JvmInline
    value class NoFeatureTitle(override val title: StringFactory) : SearchEntry, SectionAdapterData

    data class NoResultTitle(override val title: StringFactory) : SearchEntry, SectionAdapterData

    @JvmInline
    value class NoResultDescription(override val title: StringFactory) : SearchEntry, SectionAdapterData
}
