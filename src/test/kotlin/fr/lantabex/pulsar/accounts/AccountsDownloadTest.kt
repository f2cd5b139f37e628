/*
 * Robolectric tests of downloading account transactions: an activity flow, plus view models
 * resolved from the global Koin context, run against data the backend rule serves. Each test first
 * fills the rule's backend with an accounts synthesis, contract transactions and past download
 * requests as needed. It then drives the screen or view model and waits with idleUntil until the
 * expected state appears. Only after that does it check what the backend recorded or what the
 * state holds. Requests are stored as Jackson trees, so fields are read with path(...).asText().
 */
package fr.lantabex.pulsar.accounts

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.accounts.ui.product.account.download.TransactionDownloadActivity
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.CreateDownloadState
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.CreateDownloadViewModel
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter.CreateDownloadRow
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.HistoryDownloadState
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.HistoryDownloadViewModel
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter.HistoryDownloadRow
import fr.lantabex.pulsar.accounts.ui.product.account.download.selection.Content
import fr.lantabex.pulsar.accounts.ui.product.account.download.selection.SelectionDownloadViewModel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.directdebit.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.LocalDate

/** An account's transactions requested as a file, and the past requests, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountsDownloadTest {

    /**
     * The rule provides the backend for each test. backend and koin are getters, so each read goes
     * through the rule and the Koin context as they currently stand.
     */
    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()
    /**
     * Expected dates are derived from this value, for example the first of the current month or
     * three days ago.
     */
    private val today = LocalDate.now()

    /**
     * Builds one account map. number is "N" plus the id, and operationsCode equals the id, so the
     * contract id in a request matches the account id.
     */
    private fun account(id: String, label: String) = mapOf(
        "id" to id, "label" to label, "number" to "N$id", "holder" to "M. Martin", "operationsCode" to id,
        "familyType" to "COMPTE_COURANT", "balance" to mapOf("value" to 120.5)
    )

    /**
     * Sets up accounts 1001 and 1002. Only 1001 gets transactions: one dated today and one three
     * years back, and the older one lies outside a current-month period.
     */
    private fun fillAccounts() {
        backend.resources["/customerSynthesisView/v1/customerSynthesisViews/currentUser"] =
            mapOf("accounts" to listOf(account("1001", "Compte courant"), account("1002", "Livret")))
        backend.bapiServices.contractTransactions["1001"] = listOf(
            mapOf("label1" to "Bakery", "tradeDate" to today.toString(), "balance" to mapOf("value" to -4.2)),
            mapOf("label1" to "Old", "tradeDate" to today.minusYears(3).toString(), "balance" to mapOf("value" to -1.0))
        )
    }

    /** [count] failed past requests of account 1002, R0 the oldest. */
    private fun failedRequests(count: Int) = repeat(count) { index ->
        backend.bapiServices.downloadRequests += com.fasterxml.jackson.databind.ObjectMapper().valueToTree<com.fasterxml.jackson.databind.node.ObjectNode>(mapOf(
            "identification" to mapOf("historyRequestId" to mapOf("id" to "R$index")), "contractId" to mapOf("id" to "1002"),
            "startDate" to "2024-01-01", "endDate" to "2024-01-31", "fileType" to mapOf("code" to "3"), "status" to mapOf("code" to "FAILED")))
    }

    @Test
    fun `a file of this month's transactions is requested, downloaded, then listed in the history tab`() {
        fillAccounts()
        val activity = Robolectric.buildActivity(TransactionDownloadActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TransactionDownloadActivity::class.java)).setup().get()
        val root = activity.window.decorView
        // Waits until account 1001's title text is on screen, meaning the first tab has loaded.
        idleUntil { root.findText("H2 Compte courant N1001 M. Martin") != null }

        root.findText("Download")!!.performClick()
        idleUntil { root.findText("Downloaded") != null }
        // single() also fails the test unless exactly one request was sent.
        val request = backend.bapiServices.downloadRequests.single()
        assertEquals("1001", request.path("contractId").path("id").asText())
        // With no earlier download of the contract, the default period starts on the first day of
        // the current month.
        assertEquals(today.withDayOfMonth(1).toString(), request.path("startDate").asText())
        // Only today's transaction is written, as label and amount separated by a semicolon; the
        // three-year-old one is left out.
        assertEquals("Bakery;-4.2", File(activity.filesDir, "documents/download.csv").readText())

        // Moves the pager to its second page, where the history is listed.
        activity.findViewById<ViewPager2>(R.id.u3).currentItem = 1
        idleUntil { root.findText("Compte courant") != null }
        assertTrue("Available" in root.visibleTexts())
    }

    @Test
    fun `the history is listed page after page, and a short page is the last`() {
        fillAccounts()
        // Twenty-five requests: the waits below expect 20 rows from the first page and the
        // remaining 5 from the next.
        failedRequests(25)
        val viewModel = koin.get<HistoryDownloadViewModel>()
        val details = { (viewModel.state.value as HistoryDownloadState).rows.filterIsInstance<HistoryDownloadRow.DownloadDetails>() }

        viewModel.loadPage()
        idleUntil { details().size == 20 }
        assertTrue(viewModel.hasNextPage())
        viewModel.loadNextPage()
        idleUntil { details().size == 25 }
        // Rows run newest first, R24 down to R0.
        assertEquals((24 downTo 0).map { "R$it" }, details().map { it.requestId })
        // A page shorter than 20 rows ends the paging.
        assertFalse(viewModel.hasNextPage())

        // The screen's view created anew loads the current page again: no row is doubled
        val before = viewModel.state.value
        // Loads the first page again after the whole history has been listed.
        viewModel.loadPage()
        // Waiting for a new state with no LoadMore row ensures the reload has finished, not merely
        // started.
        idleUntil { viewModel.state.value !== before && HistoryDownloadRow.LoadMore !in (viewModel.state.value as HistoryDownloadState).rows }
        // Still exactly R24 to R0, so the reload replaced the rows rather than appending to them.
        assertEquals((24 downTo 0).map { "R$it" }, details().map { it.requestId })
    }

    @Test
    fun `a last full page followed by an empty one keeps the rows listed`() {
        fillAccounts()
        // Exactly one full page, so loadNextPage still runs and gets back nothing.
        failedRequests(20)
        val viewModel = koin.get<HistoryDownloadViewModel>()
        val rows = { (viewModel.state.value as HistoryDownloadState).rows }

        viewModel.loadPage()
        idleUntil { rows().count { it is HistoryDownloadRow.DownloadDetails } == 20 }
        viewModel.loadNextPage()
        // The wait ends once paging is closed and the LoadMore row is gone.
        idleUntil { !viewModel.hasNextPage() && HistoryDownloadRow.LoadMore !in rows() }
        assertEquals(20, rows().count { it is HistoryDownloadRow.DownloadDetails })
        // The empty second page must not switch the list to its empty-history row.
        assertTrue(rows().none { it is HistoryDownloadRow.EmptyHistoryDownload })
    }

    @Test
    fun `choosing a card's operations starts the default period at that card's last download`() {
        // Account 1001 carries card K1, whose operations use contract 2001.
        backend.resources["/customerSynthesisView/v1/customerSynthesisViews/currentUser"] = mapOf("accounts" to listOf(
            account("1001", "Compte courant") + ("cards" to listOf(mapOf("id" to "K1", "label" to "Visa", "operationsCode" to "2001")))))
        // Last downloads: 3 days ago for the account's contract and 10 days ago for the card's
        // contract.
        listOf("1001" to 3L, "2001" to 10L).forEach { (contract, days) ->
            backend.bapiServices.downloadRequests += com.fasterxml.jackson.databind.ObjectMapper().valueToTree<com.fasterxml.jackson.databind.node.ObjectNode>(
                mapOf("contractId" to mapOf("id" to contract), "creationDate" to today.minusDays(days).toString()))
        }
        val viewModel = koin.get<CreateDownloadViewModel>()

        viewModel.start()
        idleUntil { viewModel.state.value is CreateDownloadState.Result }
        // Picks the second operation type, which this setup expects to be the card's operations.
        viewModel.onTypeSelected(viewModel.operationsTypes()[1])
        viewModel.performHistoryDownload()
        // The count of 3 is the two seeded requests plus the new one.
        idleUntil { backend.bapiServices.downloadRequests.size == 3 }
        // The start date follows the card contract's last download (10 days ago), not the
        // account's (3 days ago).
        assertEquals(today.minusDays(10).toString(), backend.bapiServices.downloadRequests.last().path("startDate").asText())
    }

    @Test
    fun `the period starts at the last download unless a custom one is chosen, and a start after the end is refused`() {
        fillAccounts()
        // A download of account 1001 three days ago sets the default start of the period.
        backend.bapiServices.downloadRequests += com.fasterxml.jackson.databind.ObjectMapper().valueToTree<com.fasterxml.jackson.databind.node.ObjectNode>(
            mapOf("contractId" to mapOf("id" to "1001"), "creationDate" to today.minusDays(3).toString()))
        val viewModel = koin.get<CreateDownloadViewModel>()
        val result = { viewModel.state.value as? CreateDownloadState.Result }

        viewModel.start()
        idleUntil { result() != null }
        // By default the period row is not custom, and no start-date row is offered.
        assertTrue(result()!!.rows.any { it is CreateDownloadRow.PeriodSelection && !it.isCustom })
        assertFalse(result()!!.rows.any { it is CreateDownloadRow.StartDate })

        // Switching to a custom period adds a StartDate row, prefilled with the last download
        // date.
        viewModel.onDateSelectionChanged(true)
        idleUntil { result()!!.rows.any { it is CreateDownloadRow.StartDate } }
        assertEquals(today.minusDays(3), result()!!.rows.filterIsInstance<CreateDownloadRow.StartDate>().single().date)

        // Tomorrow as the start must mark the range invalid and put error R.string.V2 on the
        // start-date row.
        viewModel.onStartDatePicked(today.plusDays(1))
        idleUntil { !result()!!.isDateRangeValid }
        assertEquals(R.string.V2, result()!!.rows.filterIsInstance<CreateDownloadRow.StartDate>().single().error)
    }

    @Test
    fun `the account chosen among the visible ones is the one the download asks for`() {
        // Four accounts, one hidden and one closed; only the first two may be offered.
        backend.resources["/customerSynthesisView/v1/customerSynthesisViews/currentUser"] = mapOf("accounts" to listOf(
            account("1001", "Compte courant"), account("1002", "Livret"),
            account("1003", "Hidden") + ("hidden" to true), account("1004", "Closed") + ("closed" to true)
        ))
        val context = RuntimeEnvironment.getApplication()
        val selection = koin.get<SelectionDownloadViewModel>()
        val accounts = { (selection.state.value as? Content)?.accounts }

        selection.getAccounts()
        idleUntil { accounts() != null }
        assertEquals(listOf("Compte courant", "Livret"), accounts()!!.map { it.label.interpret(context) })
        // The first visible account is the one checked at first.
        assertEquals(listOf(true, false), accounts()!!.map { it.isChecked })

        // Choosing the second account (1002) must carry over to the create view model, which the
        // test checks through its single account row's title.
        selection.downloadTransactions(accounts()!![1].account)
        val create = koin.get<CreateDownloadViewModel>()
        create.start()
        idleUntil { create.state.value is CreateDownloadState.Result }
        val accountRow = (create.state.value as CreateDownloadState.Result).rows.filterIsInstance<CreateDownloadRow.Account>().single()
        assertEquals("H2 Livret N1002 M. Martin", accountRow.title.interpret(context))
    }
}
