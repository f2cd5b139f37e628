/*
 * Loads Wero money requests page by page and turns them into list rows for one screen, fixed by
 * direction (received or sent) and type (history or pending). Fetched requests pile up in rows
 * across pages. Each loadPage call gets the app set id, fetches the current page from the use case
 * and emits a Content state. reset clears both caches before reloading from page zero.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.fragment

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.pagination.Pagination
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequest
import fr.lantabex.pulsar.transfer.domain.repository.WeroRepository
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.RequestType
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow
import kotlinx.coroutines.rx3.await

class WeroMoneyRequestsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val requestIsReceived: Boolean,
    private val requestType: RequestType,
    private val weroUseCase: WeroUseCase,
    private val weroRepository: WeroRepository,
    private val tagManager: TagManager,
) : BaseViewModel<WeroMoneyRequestsState, Effect>(dispatcherProvider, WeroMoneyRequestsState.Loading),
    Pagination {

    /**
     * Page index passed to the use case; page zero also triggers analytics and reads the page
     * count.
     */
    override var currentPage = 0
    /**
     * Set only when page zero loads, so it stays 0 and hasNextPage is false until the first load
     * finishes.
     */
    private var totalPages = 0
    /**
     * All requests fetched so far, unfiltered; filtering runs each time rows are shown.
     */
    private val rows = arrayListOf<WeroMoneyRequest>()

    /**
     * Picks the empty-state title from direction and type; any RequestType other than HISTORY or
     * PENDING gets an empty title.
     */
    private fun buildTitle(): StringFactory = when {
        requestIsReceived && requestType == RequestType.HISTORY ->
            stringFactoryOf(R.string.v7, stringFactoryOf(R.string.A7), stringFactoryOf(R.string.z7))

        requestIsReceived && requestType == RequestType.PENDING ->
            stringFactoryOf(R.string.C7, stringFactoryOf(R.string.A7))

        !requestIsReceived && requestType == RequestType.HISTORY ->
            stringFactoryOf(R.string.w7, stringFactoryOf(R.string.A7), stringFactoryOf(R.string.z7))

        !requestIsReceived && requestType == RequestType.PENDING ->
            stringFactoryOf(R.string.D7, stringFactoryOf(R.string.A7))

        else -> emptyStringFactory()
    }

    /**
     * HISTORY has its own message; every other type shares the second one.
     */
    private fun buildEmptyMessage(): StringFactory =
        when (requestType) {
            RequestType.HISTORY ->
                stringFactoryOf(R.string.x7)

            else ->
                stringFactoryOf(R.string.E7)
        }

    /**
     * One event per direction and type pair, sent only when page zero loads; other types send
     * nothing.
     */
    private fun trackPageView() {
        when {
            requestIsReceived && requestType == RequestType.HISTORY -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemanderecue_historique")
            }

            requestIsReceived && requestType == RequestType.PENDING -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemanderecue_enattente")
            }

            !requestIsReceived && requestType == RequestType.HISTORY -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemandeenvoyee_historique")
            }

            !requestIsReceived && requestType == RequestType.PENDING -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemandeenvoyee_enattente")
            }
        }
    }

    /**
     * Replaces the whole list with one message row, used when nothing is left after filtering.
     */
    private suspend fun showMessage() = emitState(
        WeroMoneyRequestsState.Content(
            listOf(
                WeroMoneyRequestRow.Message(
                    description = buildEmptyMessage(),
                    title = buildTitle(),
                    image = R.drawable.S,
                )
            )
        )
    )

    /**
     * Prepends a search header that receives only the Request rows, so a trailing Loader is never
     * passed to it.
     */
    private suspend fun showResults(requestsToDisplay: List<WeroMoneyRequestRow>) {
        val requests = requestsToDisplay.filterIsInstance<WeroMoneyRequestRow.Request>()
        val page = currentPage
        val total = totalPages
        val haHistory = requestType == RequestType.HISTORY
        emitState(
            WeroMoneyRequestsState.Content(
                listOf<WeroMoneyRequestRow>(
                    WeroMoneyRequestRow.SearchView(requests, page, total, haHistory)
                ) + requestsToDisplay
            )
        )
    }

    // Keeps only request rows matching this screen's type and direction
    private fun filterRequests(models: List<WeroMoneyRequestRow>) = models.filter { model ->
        (model as? WeroMoneyRequestRow.Request)
            ?.let { it.type == requestType && it.isReceived == requestIsReceived }
            .orFalse()
    }

    /**
     * Pages are zero-based: with totalPages 3, at currentPage 2 this gives 2 < 2, so false.
     */
    override fun hasNextPage() = currentPage < totalPages - 1

    /**
     * Clears the use case's loaded requests as well as local state, so the reload tracks the page
     * view again and refreshes totalPages.
     */
    fun reset() {
        weroUseCase.clearLoadedRequests()
        rows.clear()
        currentPage = 0
        totalPages = 0
        loadPage()
    }

    override fun loadPage() {
        execute {
            // On later pages, shows the rows already loaded plus a Loader while the next page is
            // fetched.
            if (currentPage > 0) {
                showResults(
                    filterRequests(rows.map { WeroMoneyRequestRow.Request(it) }) + WeroMoneyRequestRow.Loader
                )
            }
            val appSetId = weroRepository.getAppSetId().await()
            val page = weroUseCase.loadMoneyRequestsPage(appSetId, currentPage).await()
            if (currentPage == 0) {
                trackPageView()
                totalPages = weroUseCase.totalPages
            }
            // Built from rows before the addAll below; reversing the order would list the new page
            // twice.
            val requests = rows.map { WeroMoneyRequestRow.Request(it) } +
                    page.map { WeroMoneyRequestRow.Request(it) }
            rows.addAll(page)
            // Filtering can empty the list even when the page had data, for example if every
            // request has another type or direction; the message row is shown instead.
            requests
                .let { filterRequests(it) }
                .takeIf { it.isNotEmpty() }
                ?.also { showResults(it) }
                ?: showMessage()
        }
    }
}
