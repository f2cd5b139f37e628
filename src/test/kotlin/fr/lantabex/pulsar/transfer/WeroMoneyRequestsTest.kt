/*
 * Covers the money request screens at several levels. It drives the list view models page by page,
 * the search view model over rows it builds itself, and the details and filter activities. It ends
 * with the mapping from server statuses and dates to the domain model. Requests are seeded into
 * the backend's list as maps from moneyRequest, and view models come from Koin with parametersOf.
 * With true as the first parameter a list holds requests whose role is Payer, and with false those
 * whose role is Payee. The details test first loads a page through WeroUseCase so the screens can
 * find the requests by id.
 */
package fr.lantabex.pulsar.transfer

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroMoneyRequestResponse
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.transfer.domain.model.wero.RequestStatus
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequest
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequestFilter
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.RequestType
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.WeroMoneyRequestDetailsActivity
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.filter.WeroMoneyRequestFilterActivity
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.fragment.WeroMoneyRequestsState
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.fragment.WeroMoneyRequestsViewModel
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.search.Content
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.search.WeroMoneyRequestSearchViewModel
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.transfercreation.WeroTransferCreationActivity
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Wero money requests' list, search and details against the backend stand-in, then the request rules. */
@RunWith(RobolectricTestRunner::class)
class WeroMoneyRequestsTest {

    @get:Rule
    val standIn = BackendRule()
    private val wero get() = standIn.backend.wero
    private val koin get() = GlobalContext.get()

    /**
     * Loader rows stand for a page still loading, so this waits until the state is Content with
     * none left. The cast then fails on any other state.
     */
    private fun rows(vm: WeroMoneyRequestsViewModel): List<WeroMoneyRequestRow> {
        idleUntil { (vm.state.value as? WeroMoneyRequestsState.Content)?.models?.none { it is WeroMoneyRequestRow.Loader } == true }
        return (vm.state.value as WeroMoneyRequestsState.Content).models
    }

    @Test
    fun `received requests are listed by tab, page after page`() {
        (1..12).forEach { wero.moneyRequests += moneyRequest("R$it", "Payer $it", 100 * it, if (it == 12) "EXPIRED" else "PENDING", "Payer") }
        wero.moneyRequests += moneyRequest("S1", "Payee", 500, "PENDING", "Payee")
        // Each Koin get builds a new view model with these parameters, so each tab keeps its own
        // paging.
        val pending = koin.get<WeroMoneyRequestsViewModel> { parametersOf(true, RequestType.PENDING) }
        pending.loadPage()
        val first = rows(pending)
        // A page holds ten requests, so R1 to R10 come first and R11 waits for the next page.
        assertEquals((1..10).map { "R$it" }, first.filterIsInstance<WeroMoneyRequestRow.Request>().map { it.id })
        // The list opens with a SearchView row ahead of the requests, which is why
        // filterIsInstance is used above.
        assertTrue(first[0] is WeroMoneyRequestRow.SearchView && pending.hasNextPage())
        pending.loadNextPage()
        // The second page adds only R11, since expired R12 is not pending, and no page remains
        // after it.
        idleUntil { (pending.state.value as? WeroMoneyRequestsState.Content)?.models?.filterIsInstance<WeroMoneyRequestRow.Request>()?.size == 11 }
        assertEquals(false, pending.hasNextPage())

        val history = koin.get<WeroMoneyRequestsViewModel> { parametersOf(true, RequestType.HISTORY) }
        history.loadPage()
        // The first page of ten holds only pending requests, so the history tab shows nothing but
        // a Message row. The next page brings R12.
        assertTrue(rows(history).single() is WeroMoneyRequestRow.Message)
        history.loadNextPage()
        idleUntil { (history.state.value as? WeroMoneyRequestsState.Content)?.models?.any { (it as? WeroMoneyRequestRow.Request)?.id == "R12" } == true }
        val sent = koin.get<WeroMoneyRequestsViewModel> { parametersOf(false, RequestType.HISTORY) }
        sent.loadPage()
        // S1 is still pending, so the sent history has nothing to list and shows its Message row.
        assertTrue(rows(sent).single() is WeroMoneyRequestRow.Message)
    }

    @Test
    fun `loaded requests are searched by name and amount and filtered by status and dates`() {
        // The maps go through the app's ObjectMapper into the server response type, then into the
        // domain model and a row, as the screens would build them.
        val requests = listOf(
            moneyRequest("R1", "Alice", 1250, "ACCEPTED", "Payer", "COMPLETED"),
            moneyRequest("R2", "Bob", 800, "REJECTED", "Payer"),
            moneyRequest("R3", "Alicia", 3000, "EXPIRED", "Payer"),
        ).map { WeroMoneyRequestRow.Request(WeroMoneyRequest(koin.get<com.fasterxml.jackson.databind.ObjectMapper>().convertValue(it, WeroMoneyRequestResponse::class.java))) }
        val search = koin.get<WeroMoneyRequestSearchViewModel> { parametersOf(requests, RequestType.HISTORY, true, 0, 1) }
        fun shown(): List<String> {
            idleUntil { true }
            return (search.state.value as Content).models.filterIsInstance<WeroMoneyRequestRow.Request>().map { it.id }
        }
        // The query matches names without regard to case, so it keeps Alice and Alicia and drops
        // Bob.
        search.updateSearchQuery("ali")
        assertEquals(listOf("R1", "R3"), shown())
        // Amounts are matched in their comma-decimal form, so "12,5" finds the 1250 cents of R1
        // only.
        search.updateSearchQuery("12,5")
        assertEquals(listOf("R1"), shown())
        // The query is cleared first so that only the filter decides what is shown.
        search.updateSearchQuery("")
        // REJECTED from the server counts as REFUSED, so R2 and R3 remain while the accepted,
        // completed R1 goes.
        search.updateFilter(WeroMoneyRequestFilter(statuses = listOf(RequestStatus.REFUSED, RequestStatus.EXPIRED)))
        assertEquals(listOf("R2", "R3"), shown())
        // A start date after every request's date leaves nothing shown.
        search.updateFilter(WeroMoneyRequestFilter(afterDate = LocalDate.of(2026, 12, 2)))
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun `a received request is paid or refused, a sent one cancelled from its sheet`() {
        wero.moneyRequests += moneyRequest("R1", "Alice", 1250, "PENDING", "Payer")
        wero.moneyRequests += moneyRequest("S1", "Bob", 800, "PENDING", "Payee")
        val useCase = koin.get<WeroUseCase>()
        // Loads the first page into the shared use case, where the details screen finds requests
        // by the id in its Intent.
        runBlocking { useCase.loadMoneyRequestsPage("app", 0).await() }
        val context = RuntimeEnvironment.getApplication()
        fun open(id: String) = Robolectric.buildActivity(
            WeroMoneyRequestDetailsActivity::class.java,
            Intent(context, WeroMoneyRequestDetailsActivity::class.java).putExtra("TRANSFER_WERO_MONEY_REQUEST_ID", id)
        ).setup().get()

        val received = open("R1")
        val root = received.window.decorView
        idleUntil { root.findText("P7") != null }
        assertTrue(listOf("P7", "N7").all { it in root.visibleTexts() })
        // View o2 stays hidden on a received request.
        assertFalse(received.findViewById<View>(R.id.o2).isVisible)
        // The pay label starts with Q7 followed by more text, so it is found by its prefix rather
        // than in full.
        val pay = root.visibleTexts().first { it.startsWith("Q7") }
        root.findText(pay)!!.performClick()
        // The Intent is kept in the next field so it can be read once the wait is over.
        idleUntil { shadowOf(received).nextStartedActivity?.also { next = it } != null }
        assertEquals(WeroTransferCreationActivity::class.java.name, next.component?.className)
        // The transfer screen gets the request's id under the TRANSFER_WERO_REQUEST_RESPONSE key.
        assertEquals("R1", next.getStringExtra("TRANSFER_WERO_REQUEST_RESPONSE"))

        // Registers R1 as received and S1 as sent with the backend, so the deletions below have
        // something to remove.
        standIn.backend.bapiServices.receivedPaymentRequests += "R1"
        standIn.backend.bapiServices.paymentRequests["S1"] = "sent"
        // Refusing R1 through the use case empties the received list, as checked after the sheet
        // closes.
        runBlocking { useCase.deleteRequest("R1").await() }
        val sent = open("S1").window.decorView
        idleUntil { sent.findText("a8") != null }
        sent.findText("a8")!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("Back" in sheet.visibleTexts())
        sheet.findText("Cancel the request")!!.performClick()
        // Cancelling from the sheet removes S1 from the backend, and the test waits for that
        // before checking R1's removal.
        idleUntil { standIn.backend.bapiServices.paymentRequests.isEmpty() }
        assertTrue(standIn.backend.bapiServices.receivedPaymentRequests.isEmpty())
        // An id absent from the loaded page opens a screen that never shows the N7 text.
        val missing = open("NOPE")
        idleUntil { true }
        assertNull(missing.window.decorView.findText("N7"))
    }

    /**
     * Assigned inside the wait above, and reading it before that throws.
     */
    private lateinit var next: Intent

    @Test
    fun `the filter shows its chips, date fields and buttons, and hands back the statuses chosen`() {
        // The filter starts with APPROVED preselected, and two tag extras are passed along with
        // it.
        val intent = Intent(RuntimeEnvironment.getApplication(), WeroMoneyRequestFilterActivity::class.java)
            .putExtra("TRANSFER_WERO_REQUEST_MONEY_FILTER", WeroMoneyRequestFilter(statuses = listOf(RequestStatus.APPROVED)))
            .putExtra("TRANSFER_WERO_FILTER_PAGE_LOAD_TAG", "load").putExtra("TRANSFER_WERO_FILTER_CLICK_EVENT_TAG", "click")
        val filter = Robolectric.buildActivity(WeroMoneyRequestFilterActivity::class.java, intent).setup().get()
        val root = filter.window.decorView
        assertEquals(listOf("From", "To"), listOf(R.id.k4, R.id.l1).map { filter.findViewById<TextView>(it).hint.toString() })
        assertEquals(emptyList<String>(), listOf("Paid", "Not paid", "Canceled", "Refused", "Expired", "Reset", "Apply").filter { root.findText(it) == null })
        // Paid matches the preselected APPROVED and toggles it off, while Refused and Expired are
        // checked, which leaves two chips.
        listOf("Paid", "Refused", "Expired").forEach { root.findText(it)!!.performClick() }
        assertEquals(2, filter.findViewById<ChipGroup>(R.id.m4).checkedChipIds.size)
        root.findText("Apply")!!.performClick()
        val chosen = shadowOf(filter).resultIntent.getParcelableExtra("TRANSFER_WERO_REQUEST_MONEY_FILTER", WeroMoneyRequestFilter::class.java)
        // Apply returns the chosen statuses in the result Intent under the same key the filter
        // came in with.
        assertEquals(listOf(RequestStatus.REFUSED, RequestStatus.EXPIRED), chosen!!.statuses)
    }

    @Test
    fun `a request's status and dates are read from the server's`() {
        // The first status is read without regard to case. With it, COMPLETED gives APPROVED,
        // FAILED gives NOT_APPROVED, an empty second status with CANCELLED gives CANCELED, and an
        // unknown pair gives null.
        assertEquals(RequestStatus.APPROVED, RequestStatus.fromStatuses("accepted", "COMPLETED"))
        assertEquals(RequestStatus.NOT_APPROVED, RequestStatus.fromStatuses("ACCEPTED", "FAILED"))
        assertEquals(RequestStatus.CANCELED, RequestStatus.fromStatuses("CANCELLED", ""))
        assertNull(RequestStatus.fromStatuses("UNKNOWN", ""))
        val mapper = koin.get<com.fasterxml.jackson.databind.ObjectMapper>()
        // An unrecognised server status still ends as NOT_APPROVED on the model, whereas
        // fromStatuses returns null for one.
        val request = WeroMoneyRequest(mapper.convertValue(moneyRequest("R1", "Alice", 1250, "WHATEVER", "Payee"), WeroMoneyRequestResponse::class.java))
        // The 1250 cents of the response become 12.5 in the model's amount.
        assertEquals(12.5, request.amount.amount, 0.0)
        assertEquals(RequestStatus.NOT_APPROVED, request.status)
        // The Payee role marks the request as sent rather than received.
        assertEquals(false, request.isReceived)
        assertEquals(LocalDate.of(2026, 12, 20), request.expirationDate)
        // A timestamp late in the UTC day keeps its own calendar day, so no shift by the device's
        // time zone is expected.
        assertEquals(LocalDate.of(2026, 12, 1), fr.lantabex.pulsar.transfer.domain.model.wero.parseToLocalDate("2026-12-01T23:30:00Z"))
    }
}
