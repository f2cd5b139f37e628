/*
 * Drives the assistance search screen. It turns typed or submitted queries into ShowContent
 * states, and it turns result clicks into navigation effects. With instant search, onSearchText
 * pushes text into queryFlow, and the job started by initSearch debounces it, resolves each query
 * into a state and emits that state. Without instant search, only submitted text is resolved, and
 * it is resolved directly. start should run first so the Loading state is replaced by the
 * description list.
 */
package fr.lantabex.pulsar.assistance.ui.search

import androidx.lifecycle.viewModelScope
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.configuration.AssistanceFeatures
import fr.lantabex.pulsar.assistance.domain.model.Search
import fr.lantabex.pulsar.assistance.domain.repository.AssistanceRepository
import fr.lantabex.pulsar.assistance.ui.search.SearchState.ShowContent
import fr.lantabex.pulsar.comm.extension.kotlin.toSearchQuery
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkHandler
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toTagValue
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SearchViewModel(
    dispatcherProvider: DispatcherProvider,
    private val assistanceRepository: AssistanceRepository,
    private val anchorId: String,
    private val instantSearchEnabled: Boolean,
    private val configuration: PulsarConfiguration,
    private val tagManager: TagManager,
    private val deepLinkHandler: DeepLinkHandler,
) : BaseViewModel<State, SearchEffect>(
    dispatcherProvider = dispatcherProvider,
    initialState = SearchState.Loading,
) {

    // Appends the help entry when speaking to assistance is enabled
    private fun List<SearchEntry>.withHelpEntry(): List<SearchEntry> = if (configuration.isFeatureEnabled(AssistanceFeatures.ASSISTANCE_SPEAK_TO_ASSISTANCE)) {
        this + SearchEntry.Help
    } else {
        this
    }

    /**
     * Maps each repository result to a clickable row that keeps its document URL for
     * onFeatureClicked.
     */
    private fun List<Search>.toFeatureEntries(): List<SearchEntry.Feature> = map {
        SearchEntry.Feature(
            urlDocument = it.documentUrl,
            title = it.title.toStringFactory(),
        )
    }

    /**
     * Any failure other than cancellation becomes a GenericError state instead of propagating. The
     * search event is tracked only after the repository call returns.
     */
    private suspend fun loadSearchResults(query: String): State {
        return try {
            val selectedFeatures = assistanceRepository.searchForFeature(query.toSearchQuery(), anchorId = anchorId)
            tagManager.trackEvent(
                "moteurderechercheIA_application_Clickevent_moteurderechercheIA_pageresultats",
                "search.keyword" to query.toTagValue(),
                pageName = "",
            )
            // With results, the list is a title row, one row per feature, then help if enabled.
            // For example, two hits give four rows when help is on. With no result, the help row
            // is added whatever the feature flag says.
            val entries = if (selectedFeatures.isNotEmpty()) {
                (listOf(SearchEntry.Title(stringFactoryOf(R.string.assistance_search_screen_title))) + selectedFeatures.toFeatureEntries()).withHelpEntry()
            } else {
                listOf(
                    SearchEntry.NoResultTitle(stringFactoryOf(R.string.assistance_search_no_features_found)),
                    SearchEntry.NoResultDescription(stringFactoryOf(R.string.assistance_search_retry_other_keywords)),
                    SearchEntry.Help,
                )
            }
            ShowContent(
                entries = entries,
                isSearchOnGoing = false,
                isNoResult = selectedFeatures.isEmpty(),
            )
        } catch (cancellation: CancellationException) {
            // Rethrown so that a cancelled search stops instead of emitting an error state.
            throw cancellation
        } catch (throwable: Throwable) {
            GenericError(throwable)
        }
    }

    private fun createDescriptionState(): State = ShowContent(
        entries = listOf(SearchEntry.Description(stringFactoryOf(R.string.assistance_search_screen_description))).withHelpEntry(),
    )

    /**
     * The empty check must come first, because an empty query would also fail the length check and
     * show the no-feature state instead of the description.
     */
    private suspend fun resolveSearchState(query: String): State = when {
        query.isEmpty() -> createDescriptionState()
        // Length is measured after trimming, but the untrimmed query is sent. For example, "  ab "
        // trims to two characters and never reaches the repository.
        query.trim().length < SEARCH_QUERY_MIN_COUNT -> createNoFeatureState()
        else -> {
            // Marks the visible list as searching before the request. Nothing is emitted when the
            // current state is not ShowContent, for example while still Loading.
            setLoadingIfContent()
            loadSearchResults(query)
        }
    }

    /**
     * Shown for queries that are too short. It is flagged isNoResult like an empty search result.
     */
    private fun createNoFeatureState(): ShowContent = ShowContent(
        entries = listOf(
            SearchEntry.NoFeatureTitle(stringFactoryOf(R.string.assistance_search_no_features_selected)),
            SearchEntry.NoResultDescription(stringFactoryOf(R.string.assistance_search_no_features_selected_details)),
        ).withHelpEntry(),
        isNoResult = true,
    )

    // Debounces typed queries and emits the state resolved for the latest one
    private fun initSearch() {
        // Cancelling first keeps a single collector on queryFlow and drops any query still waiting
        // in the debounce.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Only text left unchanged for the debounce time is resolved. For example, quickly
            // typing "wifi" gives one search instead of four.
            queryFlow
                .debounce(SEARCH_QUERY_DEBOUNCE)
                .map { query -> resolveSearchState(query) }
                .collectLatest { state -> emitState(state) }
        }
    }

    private suspend fun setLoadingIfContent() {
        (state as? ShowContent)?.let { state ->
            emitState(newState = state.copy(isSearchOnGoing = true))
        }
    }

    fun onFeatureClicked(
        title: StringFactory,
        url: String,
    ) = execute {
        // A click with an empty URL sends no effect. Otherwise the deep link handler decides which
        // navigation effect is sent.
        when {
            url.isNotEmpty() && deepLinkHandler.canHandle(url) -> sendEffect(SearchEffect.NavigateToProductWithDeeplink(title, url))
            url.isNotEmpty() && !deepLinkHandler.canHandle(url) -> sendEffect(SearchEffect.NavigateToProductWithUrl(title, url))
            else -> return@execute
        }
    }

    fun onSearchText(
        query: String,
        isSubmitted: Boolean = false,
    ) = execute {
        when {
            // An empty query shows the description at once. With instant search, it also resets
            // queryFlow and restarts the collector, so retyping the previous query searches again.
            query.isEmpty() -> {
                if (instantSearchEnabled) {
                    queryFlow.value = ""
                    initSearch()
                }
                emitState(createDescriptionState())
            }
            // Non-empty text goes to the debounced flow with instant search. Without it, only
            // submitted text is resolved, and other keystrokes are ignored.
            instantSearchEnabled -> queryFlow.emit(query)
            isSubmitted -> emitState(resolveSearchState(query))
        }
    }

    /**
     * Tracks the page load, starts the collector when instant search is on, and replaces the
     * initial Loading state with the description list.
     */
    fun start() = execute {
        tagManager.trackEvent(
            "moteurderechercheIA_application_Pageload_moteurderechercheIA_pagederecherche",
        )
        if (instantSearchEnabled) {
            initSearch()
        }
        emitState(
            ShowContent(
                entries = listOf(SearchEntry.Description(stringFactoryOf(R.string.assistance_search_screen_description))).withHelpEntry(),
            ),
        )
    }

    companion object {
        /**
         * Milliseconds a query must stay unchanged before it is resolved.
         */
        private const val SEARCH_QUERY_DEBOUNCE = 500L
        /**
         * Minimum trimmed length before the repository is called.
         */
        private const val SEARCH_QUERY_MIN_COUNT = 3
    }

    /**
     * The current queryFlow collector, replaced on each initSearch call. It stays null unless
     * instant search started it.
     */
    private var searchJob: Job? = null
    /**
     * StateFlow drops a value equal to the current one, so retyping the same query does not search
     * again unless the field was cleared in between. Its initial empty value makes the collector
     * emit the description state once the debounce ends.
     */
    private val queryFlow = MutableStateFlow("")
}
