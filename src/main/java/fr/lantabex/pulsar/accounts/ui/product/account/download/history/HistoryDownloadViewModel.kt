/*
 * Builds the rows of a paged list of past transaction download requests, and lets the user fetch
 * the file of one of them. loadPage asks the download repository for the current page, looks up
 * each request's account label through the synthesis repository, and turns dates, file type and
 * status into display rows. The requests and rows fields grow together, one row per request, so
 * page n starts at index n times the page size in both. hasNextPage tells whether another page may
 * follow, and performHistoryDownload looks up a stored request by id to get its file format.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.history

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.domain.model.HistoryRequest
import fr.lantabex.pulsar.accounts.domain.model.RequestStatus
import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accounts.domain.repository.TransactionDownloadRepository
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter.HistoryDownloadRow
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.pagination.Pagination
import fr.lantabex.pulsar.sdk.utils.FileDownloader
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.ui.widget.Tag
import kotlinx.coroutines.rx3.await

/**
 * Starts with two Loading rows, which stay on screen until the first page is emitted.
 */
internal class HistoryDownloadViewModel(
    dispatcherProvider: DispatcherProvider,
    private val synthesisBapiRepository: SynthesisBapiRepository,
    private val transactionDownloadRepository: TransactionDownloadRepository,
    private val fileDownloader: FileDownloader
) : BaseViewModel<HistoryDownloadState, HistoryDownloadStateEffect>(
    dispatcherProvider,
    initialState = HistoryDownloadState(rows = listOf(
        HistoryDownloadRow.Loading, HistoryDownloadRow.Loading
    ))
), Pagination {

    /**
     * Zero-based: page 0 is the first page, so currentPage times the page size is the number of
     * requests from earlier pages.
     */
    override var currentPage: Int = 0
    /**
     * Holds only DownloadDetails rows. The Information and LoadMore rows are added to copies at
     * emit time, so the indices here match those in requests.
     */
    private var rows: List<HistoryDownloadRow> = emptyList()
    // The requests of the pages loaded so far, and the size of the last page loaded
    private val requests = mutableListOf<HistoryRequest>()
    /**
     * Starts at 0, so hasNextPage returns false until a full page has been loaded.
     */
    private var lastPageSize = 0

    override fun loadPage() {
        execute {
            if (currentPage > 0) {
                // On later pages, the rows already loaded stay visible with a LoadMore footer
                // while the next page is fetched.
                emitState(HistoryDownloadState(rows = rows.addInformationRow().addLoadMoreRow()))
            }
            val history = transactionDownloadRepository.getHistoryRequests(currentPage)
            // A page loaded again (the view is created anew) replaces what it gave before
            val earlierPagesSize = currentPage * TransactionDownloadRepository.HISTORY_PAGE_SIZE
            // Clearing a subList view removes those items from requests itself. For example, with
            // a page size of 10, reloading page 2 keeps the first 20 requests and drops anything
            // after them.
            requests.subList(earlierPagesSize, requests.size).clear()
            // Trims rows to the same length as requests, which keeps the one-row-per-request
            // alignment before the new rows are appended.
            rows = rows.take(earlierPagesSize)
            requests += history
            lastPageSize = history.size
            val currentRows =
                if (history.isEmpty() && rows.isEmpty()) {
                    // An empty response with no earlier rows shows a single empty-history row.
                    // The accumulated rows are left untouched.
                    listOf(HistoryDownloadRow.EmptyHistoryDownload())
                } else {
                    // Makes one account lookup per request, awaited one after another. If any
                    // lookup fails, the whole page fails and no row is added.
                    val currentRowsDownloadDetails: List<HistoryDownloadRow> =
                        history.map { historyRequestsUseCaseModel ->
                            val accountName = synthesisBapiRepository.getAccount(
                                accountId = historyRequestsUseCaseModel.accountId
                            ).await().label
                            val formattedStartDate = 
                                historyRequestsUseCaseModel.startDate.format(
                                    DateFormatter.shortDateFormatter
                                )
                            val formattedEndDate =  
                                historyRequestsUseCaseModel.endDate.format(
                                    DateFormatter.shortDateFormatter
                                )

                            val formattedDate = stringFactoryOf(
                                R.string.history_download_period,
                                formattedStartDate,
                                formattedEndDate
                            )
                            val formattedType = historyRequestsUseCaseModel.type.value

                            // If there is no expiration date, there is no availability text.
                            val formattedAvailability =
                                historyRequestsUseCaseModel.expirationDate?.let { expirationDate ->
                                    stringFactoryOf(
                                        R.string.history_download_availability, expirationDate.format(
                                        DateFormatter.shortDateFormatter)
                                    )
                                }

                            // Maps each status to a label resource and a tag style. TO_PROCESS and
                            // PROCESSING share the in-progress label.
                            val formattedStatusPair = when (historyRequestsUseCaseModel.status) {
                                RequestStatus.TO_PROCESS,
                                RequestStatus.PROCESSING -> Pair(
                                    R.string.history_download_status_in_progress,
                                    Tag.Style.WARNING
                                )
                                RequestStatus.PROCESSED -> Pair(
                                    R.string.history_download_status_available,
                                    Tag.Style.SUCCESS
                                )
                                RequestStatus.FAILED -> Pair(
                                    R.string.history_download_status_failed,
                                    Tag.Style.ERROR
                                )
                                // These two statuses get an ERROR style but no label text.
                                RequestStatus.DOWNLOADED,
                                RequestStatus.DROPPED -> Pair<Int?, Tag.Style>(null, Tag.Style.ERROR)
                            }
                            // Carries the requestId that performHistoryDownload later searches for
                            // in requests.
                            HistoryDownloadRow.DownloadDetails(
                                requestId = historyRequestsUseCaseModel.requestId,
                                accountName = accountName,
                                period = formattedDate,
                                fileType = formattedType,
                                availability = formattedAvailability,
                                tag = formattedStatusPair
                            )
                        }
                    // Rows of the pages loaded so far, with one Information row on top.
                    this@HistoryDownloadViewModel.rows += currentRowsDownloadDetails
                    // Puts the Information row at index 0, so a displayed row sits one position
                    // after its matching request.
                    rows.addInformationRow()
                }

            // Replaces the whole list each time, including any LoadMore footer shown while the
            // page was loading.
            emitState(HistoryDownloadState(rows = currentRows))
        }
    }

    /**
     * Any failure replaces everything on screen with a single Error row. The requests and rows
     * fields keep what they held.
     */
    protected override suspend fun handleError(error: Throwable) {
        emitState(HistoryDownloadState(rows = listOf(HistoryDownloadRow.Error)))
    }

    /**
     * A page shorter than a full page is the last one.
     */
    override fun hasNextPage(): Boolean = lastPageSize == TransactionDownloadRepository.HISTORY_PAGE_SIZE

    /**
     * first throws if no loaded request has this id, so the download only proceeds for requests
     * already fetched by loadPage.
     */
    fun performHistoryDownload(requestId: String) {
        execute(
            action = {
                val alreadyDownloadHistory = requests.first { it.requestId == requestId }
                val alreadyDownloadUrl = transactionDownloadRepository.getRequestDownloadUrl(requestId)
                val file = fileDownloader.download(
                    url = alreadyDownloadUrl,
                    fileType = alreadyDownloadHistory.format,
                    isHistoryDownload = true
                ).await()
                sendEffect(HistoryDownloadStateEffect.DownloadSucceeded(file))
            },
            onError = {
                sendEffect(HistoryDownloadStateEffect.DownloadFailed)
            }
        )
    }

    /**
     * Returns a new list with Information first, then the receiver's items. The receiver is not
     * changed.
     */
    private fun List<HistoryDownloadRow>.addInformationRow(): List<HistoryDownloadRow> =
        arrayListOf<HistoryDownloadRow>(HistoryDownloadRow.Information()).apply { addAll(this@addInformationRow) }

    /**
     * Returns a copy of the receiver with LoadMore appended at the end.
     */
    private fun List<HistoryDownloadRow>.addLoadMoreRow(): List<HistoryDownloadRow> =
        arrayListOf<HistoryDownloadRow>().apply {
            addAll(this@addLoadMoreRow)
            add(HistoryDownloadRow.LoadMore)
        }
}
