/*
 * Shows one money request and drives the actions on it, emitting a `State` for the screen and
 * one-off `WeroMoneyRequestDetailsEffect` events through `execute`. `getMoneyRequestDetails` must
 * run first. It stores the id in `requestId`, looks up the request, sends the title effect and
 * emits a list of detail rows with up to three actions chosen by direction (received or sent) and
 * status. The confirm, cancel and reject methods read the stored id and, except `confirmPayment`,
 * look the request up again through `WeroUseCase`. Building a state also records an analytics
 * page-load event, so each successful details load tracks exactly one.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details

import fr.lantabex.pulsar.sdk.utils.date.formatDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.date.toLongDisplayDate
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.model.wero.RequestStatus
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequest
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.adapter.WeroMoneyRequestDetailsRow
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Grouping
import kotlinx.coroutines.rx3.await

class WeroMoneyRequestDetailsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val weroUseCase: WeroUseCase,
    private val tagManager: TagManager,
) : BaseViewModel<State, WeroMoneyRequestDetailsEffect>(dispatcherProvider, Empty) {

    /**
     * Set only by `getMoneyRequestDetails`. While it is null, `confirmPayment` and the validate
     * methods emit `GenericError`, and `onCancelClicked` does nothing.
     */
    private var requestId: String? = null

    /**
     * The id is stored before the lookup, so a later action retries the same id even when this
     * lookup failed.
     */
    fun getMoneyRequestDetails(id: String) = execute {
        requestId = id
        // The lookup is called directly, not awaited, and a null result emits an error instead of
        // a detail state.
        val request = requestId?.let { weroUseCase.findRequestById(it) } ?: run {
            emitState(GenericError("missing request"))
            return@execute
        }

        // The title is null for a received pending request, where the amount and sender appear in
        // the rows instead. Any other received request uses one template with the display name,
        // and every sent request uses another.
        sendEffect(
            OnDetailsTitleUpdate(
                when {
                    request.isReceived && request.status == RequestStatus.PENDING -> null
                    request.isReceived && request.status != RequestStatus.PENDING -> stringFactoryOf(R.string.H7, request.displayName)
                    else -> stringFactoryOf(R.string.b8, request.displayName)
                },
            ),
        )
        emitState(buildDetailState(request))
    }

    fun confirmPayment() = execute {
        // A null id becomes an empty string, so a null id and an empty id both take the error
        // branch.
        val weroRequestId: String = requestId ?: ""
        if (weroRequestId.isNotEmpty()) {
            // Only the stored id is forwarded; the request is not looked up again here, so it may
            // no longer exist.
            sendEffect(WeroMoneyRequestDetailsEffect.OnConfirmPayment(weroRequestId))
        } else {
            emitState(GenericError("missing request id"))
        }
    }

    fun onCancelClicked() {
        // The lookup runs outside `execute`, and a missing id or request returns silently with no
        // error state, unlike the other actions.
        val requestToCancel = requestId?.let { weroUseCase.findRequestById(it) } ?: return
        execute {
            sendEffect(WeroMoneyRequestDetailsEffect.OnCancel(requestToCancel))
        }
    }

    fun validateCancelRequest() = execute {
        // Loading is emitted before the lookup, so a failed lookup replaces it with the error
        // state.
        emitState(WeroMoneyRequestDetailState.Loading)
        val requestToCancel = requestId?.let { weroUseCase.findRequestById(it) } ?: run {
            emitState(GenericError("missing request"))
            return@execute
        }
        // `await` suspends until the Rx call completes; the tracking and the finished effect only
        // follow a successful cancel.
        weroUseCase.cancelRequest(requestToCancel.id).await()

        tagManager.trackEvent("virements_application_Pageload_virements_werodemandeenvoyee_annulationdemande")

        sendEffect(WeroMoneyRequestDetailsEffect.OnOperationFinished(R.string.q7, R.string.p7))
    }

    fun validateRejectRequest() = execute {
        // This event is tracked before the lookup, so it fires even when the request turns out to
        // be missing.
        tagManager.trackEvent("virements_application_Clickevent_virements_werodemanderecue_detailsdemandeenattente")
        emitState(WeroMoneyRequestDetailState.Loading)
        val requestToReject = requestId?.let { weroUseCase.findRequestById(it) } ?: run {
            emitState(GenericError("missing request"))
            return@execute
        }
        // The deletion is awaited, so the finished effect below is sent only after it completes.
        // Unlike cancel, the effect carries no second message.
        weroUseCase.deleteRequest(requestToReject.id).await()

        sendEffect(WeroMoneyRequestDetailsEffect.OnOperationFinished(R.string.L7, null))
    }

    /**
     * Received and sent requests get separate row layouts and action sets.
     */
    private fun buildDetailState(request: WeroMoneyRequest): State =
        if (request.isReceived) {
            buildReceivedDetailState(request)
        } else {
            buildSentDetailState(request)
        }

    /**
     * Branch order matters: the three explicit statuses are checked before `isTerminal`. Any
     * status in none of these groups yields `GenericError`. For example, a received EXPIRED
     * request misses the first three branches, matches `isTerminal`, and gets the terminal rows
     * with a single close action.
     */
    private fun buildReceivedDetailState(request: WeroMoneyRequest): State =
        when {
            request.status == RequestStatus.PENDING -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemanderecue_detailsdemandeenattente")
                // Only this received state offers three actions: confirm, with the formatted
                // amount in its label, reject, and close.
                WeroMoneyRequestDetailState.RequestDetail(
                    buildPendingRequestRows(request),
                    WeroActions(
                        primaryAction = WeroDetailAction.CONFIRM,
                        primaryActionName = stringFactoryOf(R.string.Q7, request.amount.formatted()),
                        secondaryAction = WeroDetailAction.REJECT,
                        secondaryActionName = stringFactoryOf(R.string.P7),
                        tertiaryAction = WeroDetailAction.CLOSE,
                        tertiaryActionName = stringFactoryOf(R.string.N7),
                    ),
                )
            }

            request.status == RequestStatus.APPROVED -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemanderecue_detailsdemanderecue")
                WeroMoneyRequestDetailState.RequestDetail(
                    buildApprovedRows(request),
                    WeroActions(
                        primaryAction = WeroDetailAction.CLOSE,
                        primaryActionName = stringFactoryOf(R.string.e),
                    ),
                )
            }

            request.status == RequestStatus.NOT_APPROVED -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemanderecue_detailsdemanderecue")
                WeroMoneyRequestDetailState.RequestDetail(
                    buildNotApprovedRows(request),
                    WeroActions(
                        primaryAction = WeroDetailAction.CLOSE,
                        primaryActionName = stringFactoryOf(R.string.e),
                    ),
                )
            }

            // REFUSED, EXPIRED and CANCELED share one layout and differ only in the status label
            // shown by the summary rows.
            request.isTerminal() -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemanderecue_detailsdemanderecue")
                WeroMoneyRequestDetailState.RequestDetail(
                    buildTerminalRows(request),
                    WeroActions(
                        primaryAction = WeroDetailAction.CLOSE,
                        primaryActionName = stringFactoryOf(R.string.e),
                    ),
                )
            }

            else -> GenericError("Impossible state")
        }

    /**
     * Mirrors the received dispatch with the same order of checks. Sent requests offer cancel
     * while pending and "send another" when not approved.
     */
    private fun buildSentDetailState(request: WeroMoneyRequest): State =
        when {
            request.status == RequestStatus.PENDING -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemandeenvoyee_detailsdemandeenattente")
                WeroMoneyRequestDetailState.RequestDetail(
                    buildSentPendingRows(request),
                    WeroActions(
                        primaryAction = WeroDetailAction.CANCEL,
                        primaryActionName = stringFactoryOf(R.string.a8),
                        tertiaryAction = WeroDetailAction.CLOSE,
                        tertiaryActionName = stringFactoryOf(R.string.e),
                    ),
                )
            }

            request.status == RequestStatus.APPROVED -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemandeenvoyee_detailsdemandeenvoyee")
                WeroMoneyRequestDetailState.RequestDetail(
                    buildSentApprovedRows(request),
                    WeroActions(
                        primaryAction = WeroDetailAction.CLOSE,
                        primaryActionName = stringFactoryOf(R.string.e),
                    ),
                )
            }

            request.status == RequestStatus.NOT_APPROVED -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemandeenvoyee_detailsdemandeenvoyee")
                WeroMoneyRequestDetailState.RequestDetail(
                    buildSentNotApprovedRows(request),
                    WeroActions(
                        primaryAction = WeroDetailAction.SEND_ANOTHER,
                        primaryActionName = stringFactoryOf(R.string.Z7),
                        tertiaryAction = WeroDetailAction.CLOSE,
                        tertiaryActionName = stringFactoryOf(R.string.e),
                    ),
                )
            }

            request.isTerminal() -> {
                tagManager.trackEvent("virements_application_Pageload_virements_werodemandeenvoyee_detailsdemandeenvoyee")
                // Terminal sent requests reuse the pending row layout; only the actions differ.
                WeroMoneyRequestDetailState.RequestDetail(
                    buildSentPendingRows(request),
                    WeroActions(
                        primaryAction = WeroDetailAction.CLOSE,
                        primaryActionName = stringFactoryOf(R.string.e),
                    ),
                )
            }

            else -> GenericError("Impossible state")
        }

    /**
     * Pending received layout: centered amount, sender line and expiration date, then the optional
     * description. There are no summary rows.
     */
    private fun buildPendingRequestRows(request: WeroMoneyRequest): List<WeroMoneyRequestDetailsRow> {
        val rows: MutableList<WeroMoneyRequestDetailsRow> = mutableListOf()
        rows.add(WeroMoneyRequestDetailsRow.AmountTitle(request.amount))
        rows.add(WeroMoneyRequestDetailsRow.TitleCentered(stringFactoryOf(R.string.R7, request.displayName)))
        rows.add(
            WeroMoneyRequestDetailsRow.DescriptionCentered(
                stringFactoryOf(R.string.O7, request.expirationDate.toLongDisplayDate()),
            ),
        )

        // Adds either two rows or none; see `buildDescriptionRows`.
        rows.addAll(buildDescriptionRows(request))

        return rows
    }

    private fun buildSentPendingRows(request: WeroMoneyRequest): List<WeroMoneyRequestDetailsRow> {
        val rows: MutableList<WeroMoneyRequestDetailsRow> = mutableListOf()
        rows.add(WeroMoneyRequestDetailsRow.Title(stringFactoryOf(R.string.Y7)))
        rows.addAll(buildSummaryRows(request))
        rows.addAll(buildDescriptionRows(request))
        return rows
    }

    /**
     * Section title, summary and optional description, then a second section holding the payment
     * date.
     */
    private fun buildApprovedRows(request: WeroMoneyRequest): List<WeroMoneyRequestDetailsRow> {
        val rows: MutableList<WeroMoneyRequestDetailsRow> = mutableListOf()
        rows.add(WeroMoneyRequestDetailsRow.Title(stringFactoryOf(R.string.G7)))
        rows.addAll(buildSummaryRows(request))
        rows.addAll(buildDescriptionRows(request))
        rows.add(WeroMoneyRequestDetailsRow.Title(stringFactoryOf(R.string.Z3)))
        rows.addAll(buildExpiryRows(request))
        return rows
    }

    /**
     * Same structure as the received approved rows, with sent-side titles.
     */
    private fun buildSentApprovedRows(request: WeroMoneyRequest): List<WeroMoneyRequestDetailsRow> {
        val rows: MutableList<WeroMoneyRequestDetailsRow> = mutableListOf()
        rows.add(WeroMoneyRequestDetailsRow.Title(stringFactoryOf(R.string.Y7)))
        rows.addAll(buildSummaryRows(request))
        rows.addAll(buildDescriptionRows(request))
        rows.add(WeroMoneyRequestDetailsRow.Title(stringFactoryOf(R.string.e8)))
        rows.addAll(buildExpiryRows(request))
        return rows
    }

    private fun buildTerminalRows(request: WeroMoneyRequest): List<WeroMoneyRequestDetailsRow> {
        val rows: MutableList<WeroMoneyRequestDetailsRow> = mutableListOf()
        rows.add(WeroMoneyRequestDetailsRow.Title(stringFactoryOf(R.string.G7)))
        rows.addAll(buildSummaryRows(request))
        rows.addAll(buildDescriptionRows(request))
        return rows
    }

    private fun buildNotApprovedRows(request: WeroMoneyRequest): List<WeroMoneyRequestDetailsRow> {
        val rows: MutableList<WeroMoneyRequestDetailsRow> = mutableListOf()
        // The warning banner is placed above the section title.
        rows.add(WeroMoneyRequestDetailsRow.InformationWarning(stringFactoryOf(R.string.I7)))
        rows.add(WeroMoneyRequestDetailsRow.Title(stringFactoryOf(R.string.G7)))
        rows.addAll(buildSummaryRows(request))
        rows.addAll(buildDescriptionRows(request))
        return rows
    }

    private fun buildSentNotApprovedRows(request: WeroMoneyRequest): List<WeroMoneyRequestDetailsRow> {
        val rows: MutableList<WeroMoneyRequestDetailsRow> = mutableListOf()
        rows.add(WeroMoneyRequestDetailsRow.InformationWarning(stringFactoryOf(R.string.c8)))
        rows.add(WeroMoneyRequestDetailsRow.Title(stringFactoryOf(R.string.Y7)))
        rows.addAll(buildSummaryRows(request))
        rows.addAll(buildDescriptionRows(request))
        return rows
    }

    /**
     * Returns an empty list when both title and message are empty. Otherwise it returns a header
     * and a row holding both values, even if only one of them is set.
     */
    private fun buildDescriptionRows(request: WeroMoneyRequest): List<WeroMoneyRequestDetailsRow> {
        val rows: MutableList<WeroMoneyRequestDetailsRow> = mutableListOf()
        if (request.title.isNotEmpty() || request.message.isNotEmpty()) {
            rows.add(
                WeroMoneyRequestDetailsRow.Description(
                    when {
                        // The header text differs only for a received pending request, the same
                        // case that has no screen title.
                        request.isReceived && request.status == RequestStatus.PENDING -> stringFactoryOf(R.string.L9)
                        else -> stringFactoryOf(R.string.m6)
                    },
                ),
            )
            rows.add(
                WeroMoneyRequestDetailsRow.MoneyRequestTitle(
                    emojiTitle = request.title,
                    description = request.message,
                ),
            )
        }
        return rows
    }

    private fun buildExpiryRows(request: WeroMoneyRequest) =
        listOf(
            WeroMoneyRequestDetailsRow.SummaryBlockItem(
                title = stringFactoryOf(R.string.t7),
                value = request.paymentDate?.formatDate().orEmpty().toStringFactory(),
                isHighlighted = false,
                grouping = Grouping.COLLAPSED,
            ),
        )

    /**
     * Four items form one visual block: TOP on the first and BOTTOM on the last. The middle items
     * keep the default grouping of `SummaryBlockItem`. Highlighting alternates: name, then
     * creation date.
     */
    private fun buildSummaryRows(request: WeroMoneyRequest) =
        listOf(
            WeroMoneyRequestDetailsRow.SummaryBlockItem(
                title = stringFactoryOf(R.string.F),
                value = request.displayName.toStringFactory(),
                isHighlighted = true,
                grouping = Grouping.TOP,
            ),
            WeroMoneyRequestDetailsRow.SummaryBlockItem(
                title = stringFactoryOf(R.string.k0),
                value = request.amount.formatted().toStringFactory(),
                isHighlighted = false,
            ),
            WeroMoneyRequestDetailsRow.SummaryBlockItem(
                title = stringFactoryOf(R.string.r7),
                value = request.creationDate.formatDate().toStringFactory(),
                isHighlighted = true,
            ),
            WeroMoneyRequestDetailsRow.SummaryBlockItem(
                title = stringFactoryOf(R.string.H3),
                value = stringFactoryOf(R.string.s7, stringFactoryOf(request.status.label), request.modificationDate.formatDate()),
                isHighlighted = false,
                grouping = Grouping.BOTTOM,
            ),
        )

    /**
     * Every status that is not PENDING, APPROVED or NOT_APPROVED must be listed here, or the state
     * builders return `GenericError` for it.
     */
    private fun WeroMoneyRequest.isTerminal(): Boolean =
        status == RequestStatus.REFUSED ||
            status == RequestStatus.EXPIRED ||
            status == RequestStatus.CANCELED

    companion object
}
