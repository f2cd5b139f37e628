/*
 * Sealed contract for search and filter events: an optional label, plus filter-active and
 * search-enabled flags.
 */
package fr.lantabex.pulsar.directdebit.ui.main.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

sealed interface SearchAndFilterEvent {
    val label: StringFactory?
    val isFilterActive: Boolean
    val isSearchEnabled: Boolean
}
