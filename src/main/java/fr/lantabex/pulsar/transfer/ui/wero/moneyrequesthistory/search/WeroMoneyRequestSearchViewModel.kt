/*
 * Searches and filters loaded Wero money requests, fetches further pages on demand and publishes
 * the result as Content states. Each query change, filter change or loaded page re-runs
 * filterRequests over the whole loadedRequests list. The display is therefore rebuilt from every
 * loaded row, not narrowed from what is on screen. Pages come from weroUseCase, using the app set
 * id from weroRepository, and are cut to this screen's request type and direction before they are
 * stored. Tapping the filter button sends an OnFilterClick effect with the current filter and the
 * analytics keys.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.search

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.pagination.Pagination
import fr.lantabex.pulsar.sdk.utils.date.formatDate
import fr.lantabex.pulsar.sdk.utils.date.isOnOrAfter
import fr.lantabex.pulsar.sdk.utils.date.isOnOrBefore
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orTrue
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.model.wero.RequestStatus
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequestFilter
import fr.lantabex.pulsar.transfer.domain.repository.WeroRepository
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.RequestType
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow
import kotlinx.coroutines.rx3.await

/**
 * The initial state shows a single message row until the first filtering pass replaces it.
 */
internal class WeroMoneyRequestSearchViewModel(
    dispatcherProvider: DispatcherProvider,
    private val weroRepository: WeroRepository,
    private val weroUseCase: WeroUseCase,
    requests: List<WeroMoneyRequestRow>,
    private val requestType: RequestType,
    private val requestIsReceived: Boolean,
    actualPageLoaded: Int,
    private val numberOfPageToLoad: Int
) : BaseViewModel<Content, OnFilterClick>(
    dispatcherProvider,
    Content(
        listOf(
            WeroMoneyRequestRow.Message(
                stringFactoryOf(R.string.U7),
                stringFactoryOf(R.string.T7),
                R.drawable.w
            )
        )
    )
), Pagination {

    /**
     * Holds every request row received so far: the constructor's list plus each loaded page.
     * Filtering always starts from here, so loosening the filter or the query brings rows back.
     */
    private val loadedRequests: MutableList<WeroMoneyRequestRow> = requests.toMutableList()
    private var filter = WeroMoneyRequestFilter()
    private var searchQuery = ""
    /**
     * This is the page index passed to loadMoneyRequestsPage; this class reads it but never
     * advances it.
     */
    override var currentPage = actualPageLoaded

    /**
     * Pages are zero-based up to numberOfPageToLoad - 1. With 3 pages, currentPage 1 gives true
     * and currentPage 2 gives false.
     */
    override fun hasNextPage() = currentPage < numberOfPageToLoad - 1

    override fun loadPage() {
        execute {
            // Shows the loaded rows with a trailing loader while the page is fetched. The loader
            // is never added to loadedRequests, so the next filtering pass drops it.
            emitState(
                Content(
                    loadedRequests + WeroMoneyRequestRow.Loader
                )
            )

            val appSetId = weroRepository.getAppSetId().await()
            // Rows of another type or direction are dropped before storage, so only matching rows
            // from each page reach loadedRequests.
            val requests = weroUseCase
                .loadMoneyRequestsPage(appSetId, currentPage)
                .await()
                .map(WeroMoneyRequestRow::Request)
                .let { filterByRequestType(it) }

            loadedRequests.addAll(requests)
            filterRequests(loadedRequests)
        }
    }

    fun updateSearchQuery(query: String?) {
        // A null query is stored as an empty one, which every request matches because any string
        // contains the empty string.
        searchQuery = query ?: ""
        filterRequests(loadedRequests)
    }

    fun updateFilter(moneyRequestFilter: WeroMoneyRequestFilter) {
        // The new filter replaces the previous one whole rather than being merged with it.
        filter = moneyRequestFilter
        filterRequests(loadedRequests)
    }

    fun onFilterClicked() {
        execute {
            // The first key is the page-load event and the second the click event;
            // requestIsReceived chooses which pair is used.
            val (pageLoad, clickEvent) = buildAnalyticsEvents()
            sendEffect(
                OnFilterClick(
                    filter,
                    pageLoad,
                    clickEvent
                )
            )
        }
    }

    // Analytics page-load and click keys, depending on whether the requests are received or sent
    private fun buildAnalyticsEvents(): Pair<String, String> {
        return if (requestIsReceived) {
            ("virements_application_Pageload_virements_werodemanderecue_filtrehistorique") to ("virements_application_Clickevent_virements_werodemanderecue_filtrehistorique")
        } else {
            ("virements_application_Pageload_virements_werodemandeenvoyee_filtrehistorique") to ("virements_application_Clickevent_virements_werodemandeenvoyee_filtrehistorique")
        }
    }

    // Rows other than requests are always kept; requests must match every criterion
    private fun filterRequests(models: List<WeroMoneyRequestRow>) {
        execute {
            models
                .filter {
                    it !is WeroMoneyRequestRow.Request || (
                            matchesRequestTypeOf(it) &&
                                    matchesSearchQuery(it) &&
                                    matchesDateRange(it) &&
                                    matchesStatuses(it))
                }
                .let {
                    // An empty result replaces the list with a title and message empty state
                    // instead of showing no rows.
                    if (it.isNotEmpty()) {
                        showRequests(it)
                    } else {
                        showEmptyState()
                    }
                }
        }
    }

    private fun matchesDateRange(request: WeroMoneyRequestRow.Request): Boolean {
        // A null bound leaves that side open, so a filter with neither date set accepts every
        // request.
        return filter.afterDate?.let {
            request.creationDate.isOnOrAfter(it)
        }.orTrue() &&
                filter.beforeDate?.let {
                    request.creationDate.isOnOrBefore(it)
                }.orTrue()
    }

    private fun matchesSearchQuery(request: WeroMoneyRequestRow.Request): Boolean {
        // The name and the formatted amount are matched for any type. A match on the formatted
        // date counts only when requestType is PENDING, because && binds tighter than ||.
        return request.displayName.contains(searchQuery, ignoreCase = true) ||
                Amount(request.amount).formatted().contains(searchQuery, ignoreCase = true) ||
                request.date.formatDate().contains(searchQuery, ignoreCase = true) &&
                requestType == RequestType.PENDING
    }

    private fun matchesStatuses(request: WeroMoneyRequestRow.Request): Boolean {
        // An empty status list means no status restriction; otherwise the request's status must be
        // one of those listed.
        filter.statuses.takeIf(List<RequestStatus>::isNotEmpty)?.let {
            return it.contains(request.status)
        }
        return true
    }

    private fun matchesRequestTypeOf(request: WeroMoneyRequestRow.Request): Boolean {
        // Both the type and the received or sent direction must equal those this screen was opened
        // with.
        return requestType == request.type && requestIsReceived == request.isReceived
    }

    private fun filterByRequestType(models: List<WeroMoneyRequestRow.Request>): List<WeroMoneyRequestRow.Request> {
        return models.filter(::matchesRequestTypeOf)
    }

    private suspend fun showRequests(requestsToDisplay: List<WeroMoneyRequestRow>) {
        emitState(Content(requestsToDisplay))
    }

    private suspend fun showEmptyState() {
        emitState(
            Content(
                listOf(
                    WeroMoneyRequestRow.Title(stringFactoryOf(R.string.W7)),
                    WeroMoneyRequestRow.Message(
                        stringFactoryOf(R.string.X7),
                        stringFactoryOf(R.string.V7),
                        R.drawable.G
                    )
                )
            )
        )
    }
}
