/*
 * Screen states: Loading until start runs, then a list of entries with flags for a search in
 * progress and for no result.
 */
package fr.lantabex.pulsar.assistance.ui.search

import fr.lantabex.pulsar.sdk.ui.mvi.State

sealed interface SearchState : State {
    data object Loading : SearchState

    data class ShowContent(val entries: List<SearchEntry>, val isSearchOnGoing: Boolean = false, val isNoResult: Boolean = false) : SearchState
}
