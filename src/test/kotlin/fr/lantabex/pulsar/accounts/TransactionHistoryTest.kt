/*
 * Drives the improved transaction history against the backend the rule starts, then checks one of
 * two things: the RecyclerView of the fragment placed in a plain AppCompatActivity, or the rows
 * the presenter hands to a recording view. Each test fills the backend's augmented-transaction
 * lists per account id before starting the screen or presenter, because loads read the lists from
 * background work. waitFor pumps the main looper until those loads land. texts flattens the
 * visible TextViews in layout order. The paging test changes the data between presenter calls, so
 * one page fails and the retry of that page succeeds.
 */
package fr.lantabex.pulsar.accounts

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionHistoryImprovedRow
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionHistoryImprovedRow.DateHeader
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionHistoryImprovedRow.Transaction
import fr.lantabex.pulsar.accounts.ui.product.history.improved.TransactionHistoryImprovedContract
import fr.lantabex.pulsar.accounts.ui.product.history.improved.TransactionHistoryImprovedFragment
import fr.lantabex.pulsar.accounts.ui.search.SearchTransactionInput
import fr.lantabex.pulsar.accounts.ui.search.TransactionSearchActivity
import fr.lantabex.pulsar.accounts.ui.transaction.details.improved.TransactionDetailsImprovedActivity
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.promo.ui.model.Promo
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import org.junit.Assert.assertEquals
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
import java.util.Optional

/** An account's improved transactions, page by page under their dates, and what the list does when pages fail. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {

    @get:Rule
    val standIn = BackendRule()
    /**
     * The getter forwards to the rule's field, so every access reaches the backend the rule
     * started in before().
     */
    private val backend get() = standIn.backend

    /**
     * Builds one transaction in the JSON shape the backend serves: augmented id "A<id>", core id
     * "T<id>", label "Shop <id>" and amount -id in EUR. For example, transaction(3, …) has core id
     * T3 and is shown as "-3,00 €". The date may be null, to test a row without a header.
     */
    private fun transaction(id: Int, date: String?) = mapOf(
        "augmentedTransactionIdentification" to mapOf("augmentedTransactionId" to mapOf("id" to "A$id", "coreId" to "T$id")),
        "augmentedTransactionIdentity" to mapOf("label1" to "Shop $id", "postingDate" to date,
            "balance" to mapOf("value" to -id.toDouble(), "currencyCode" to "EUR"), "transactionType" to mapOf("code" to "4"))
    )

    /**
     * Makes up to 100 rounds of idling and a 50 ms sleep, about 5 s in all. It returns as soon as
     * the condition holds. If the condition never holds it returns anyway, and the assertion that
     * follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            // Idling first runs the callbacks that background loads posted to the main thread, so
            // the condition sees their results.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Keeps only the last list passed to showRows, because each call replaces it. The unavailable
     * flag is set once and never cleared. Opening details is ignored, since the presenter tests
     * click nothing.
     */
    private class RecordingView : TransactionHistoryImprovedContract.View {
        var rows: List<TransactionHistoryImprovedRow> = emptyList()
        var isUnavailable = false
        override fun showRows(rows: List<TransactionHistoryImprovedRow>) { this.rows = rows }
        override fun openTransactionDetails(transactionId: String) = Unit
        override fun showUnavailable() { isUnavailable = true }
    }

    /**
     * Resolves the presenter from Koin with the account's core id and no promo. It attaches the
     * view before returning, so the later start, loadPage and loadNextPage calls report to that
     * view.
     */
    private fun presenter(view: RecordingView, coreId: String) = GlobalContext.get()
        .get<TransactionHistoryImprovedContract.Presenter> { parametersOf(coreId, Optional.empty<Promo.Contract>()) }
        .apply { attachView(view) }

    /**
     * Walks the tree depth first in child order. An invisible view drops its whole subtree, even
     * children that are visible themselves.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun `the history shows the account's days under their dates below the search bar, and opens a transaction or the search`() {
        // Three transactions over two days, two on the first day and one on the second.
        backend.bapiServices.augmentedTransactions["C1"] =
            listOf(transaction(1, "2024-05-03"), transaction(2, "2024-05-03"), transaction(3, "2024-05-02"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TransactionHistoryImprovedFragment.newInstance("C1", null)).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Six items are expected: the search row, two date headers and three transactions.
        waitFor { list.adapter!!.itemCount == 6 }
        // RecyclerView attaches its child views only after a layout pass. The 1000×4000 bounds
        // leave room for all six rows, so getChildAt and texts can reach each of them.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)

        // Dates and amounts come out in French formatting, with a comma for decimals and a
        // trailing euro sign.
        assertEquals(listOf("Search", "3 mai 2024", "Shop 1", "-1,00 €", "Shop 2", "-2,00 €", "2 mai 2024", "Shop 3", "-3,00 €"),
            list.texts())
        // Child 5 is the third transaction. The children run: search row 0, header 1, Shop 1 at 2,
        // Shop 2 at 3, header 4, Shop 3 at 5. That is why the details intent carries T3.
        list.getChildAt(5).performClick()
        // nextStartedActivity takes the recorded intent off Robolectric's queue, so the search
        // check below sees only the intent the search button starts.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionDetailsImprovedActivity::class.java.name, details.component!!.className)
        assertEquals("T3", details.getStringExtra(TransactionDetailsImprovedActivity.EXTRA_TRANSACTION_ID))

        list.getChildAt(0).findViewById<View>(R.id.searchButton).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionSearchActivity::class.java.name, search.component!!.className)
        // getParcelableExtra(String) is deprecated on newer API levels. The search input carries
        // the account id and true.
        @Suppress("DEPRECATION")
        assertEquals(SearchTransactionInput.Account("C1", true), search.getParcelableExtra<SearchTransactionInput>(TransactionSearchActivity.EXTRA_SEARCH_INPUT))
    }

    @Test
    fun `a loader ends the list while pages remain, the next page comes under it, and a failed page leaves a button to load it again`() {
        // The day is id % 9 + 1. The first 20 ids already cover all nine values, and a day repeats
        // across ids that are not next to each other: ids 1 and 10 both give 2.
        val transactions = (1..25).map { transaction(it, "2024-05-0${it % 9 + 1}") }
        backend.bapiServices.augmentedTransactions["C1"] = transactions
        val view = RecordingView()
        val presenter = presenter(view, "C1")

        presenter.start()
        // Asserted before the looper is pumped, so start() shows the search filter and the shimmer
        // at once, before any answer.
        assertEquals(listOf(TransactionHistoryImprovedRow.SearchFilter(false, false), TransactionHistoryImprovedRow.Shimmering), view.rows)
        waitFor { view.rows.size > 2 }
        // 20 of the 25 transactions come in the first page. The trailing Loader shows that 5
        // remain.
        assertEquals(20, view.rows.count { it is Transaction })
        assertEquals(TransactionHistoryImprovedRow.Loader, view.rows.last())
        // a day shows once, over all its transactions
        assertEquals(9, view.rows.count { it is DateHeader })

        // An account with no list makes the request fail, as the unknown account does in the next
        // test.
        backend.bapiServices.augmentedTransactions.remove("C1")
        presenter.loadNextPage()
        waitFor { view.rows.last() is TransactionHistoryImprovedRow.LoadMore }
        // The failed page's rows do not appear. The retry button carries page index 1 and the
        // first 20 rows stay.
        assertEquals(TransactionHistoryImprovedRow.LoadMore(1), view.rows.last())
        assertEquals(20, view.rows.count { it is Transaction })

        backend.bapiServices.augmentedTransactions["C1"] = transactions
        // loadPage reloads the current page. With the data back it adds the last 5 rows, and no
        // Loader follows, since nothing remains.
        presenter.loadPage()
        waitFor { view.rows.count { it is Transaction } == 25 }
        assertTrue(view.rows.last() is Transaction)
        presenter.loadNextPage()
        // Page 1 was the last one, so loadNextPage does not move currentPage past it.
        assertEquals(1, presenter.currentPage)
    }

    @Test
    fun `a transaction without date has no header, an account without transactions says so, and a first page that fails makes the history unavailable`() {
        val context: Context = RuntimeEnvironment.getApplication()
        backend.bapiServices.augmentedTransactions["C1"] = listOf(transaction(1, null), transaction(2, "2024-05-04"))
        backend.bapiServices.augmentedTransactions["C2"] = emptyList()
        val view = RecordingView()
        presenter(view, "C1").loadPage()
        waitFor { view.rows.isNotEmpty() }
        // drop(1) skips the search filter. The undated transaction comes first, with no header
        // above it. interpret turns the header's string factory into French text.
        assertEquals(listOf("Shop 1", "4 mai 2024", "Shop 2"), view.rows.drop(1).map {
            (it as? Transaction)?.transaction?.label ?: (it as DateHeader).date.interpret(context)
        })

        val empty = RecordingView()
        presenter(empty, "C2").loadPage()
        waitFor { empty.rows.isNotEmpty() }
        // An account with an empty list gives the search filter followed by NoItem.
        assertEquals(listOf(TransactionHistoryImprovedRow.SearchFilter(false, false), TransactionHistoryImprovedRow.NoItem), empty.rows)

        val failed = RecordingView()
        // C3 was never given a list, so its first page fails. No start() is called, so no shimmer
        // is shown and rows stays empty.
        presenter(failed, "C3").loadPage()
        waitFor { failed.isUnavailable }
        assertTrue(failed.isUnavailable && failed.rows.isEmpty())
    }

    @Test
    fun `the promo is counted as shown once, on the first page load, and a closed promo is capped for good`() {
        backend.bapiServices.augmentedTransactions["C1"] = listOf(transaction(1, "2024-05-04"))
        // The promo's display count is kept in these preferences under "display_" plus the promo
        // id.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("promo", Context.MODE_PRIVATE)
        val promo = Promo.Contract(7, "decouvert", null, isOverloadEnabled = false)
        val view = RecordingView()
        val presenter = GlobalContext.get()
            .get<TransactionHistoryImprovedContract.Presenter> { parametersOf("C1", Optional.of(promo)) }.apply { attachView(view) }

        presenter.loadPage()
        waitFor { view.rows.isNotEmpty() }
        // A second load on the same presenter must not count the promo again.
        presenter.loadPage()
        // The condition should never hold, so this waits the full 5 s, giving the second load time
        // to finish before the count is read.
        waitFor { preferences.getInt("display_7", 0) > 1 }
        assertEquals(1, preferences.getInt("display_7", 0))

        // Cleared, so the assertion below only sees rows shown by onPromoClosed.
        view.rows = emptyList()
        presenter.onPromoClosed(promo)
        // Closing sets the count to Int.MAX_VALUE, which keeps the promo capped for good.
        assertEquals(Int.MAX_VALUE, preferences.getInt("display_7", 0))
        // Three rows, as many as the search row, one header and the single transaction make.
        assertEquals(3, view.rows.size)
    }

    @Test
    fun `the search the history opens lists the account's transactions whose label holds the typed text`() {
        // The labels are Shop 1, Shop 3 and Shop 12.
        backend.bapiServices.augmentedTransactions["C1"] = listOf(1, 3, 12).map { transaction(it, "2024-05-04") }
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionSearchActivity::class.java)
            .putExtra(TransactionSearchActivity.EXTRA_SEARCH_INPUT, SearchTransactionInput.Account("C1", true))
        val activity = Robolectric.buildActivity(TransactionSearchActivity::class.java, intent).setup().get()
        // The query is not submitted, so results follow the typed text. "shop 1" is in lower case,
        // yet it matches Shop 1 and Shop 12 and not Shop 3, which gives the two items awaited
        // below.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("shop 1", false)
        val list = activity.findViewById<RecyclerView>(R.id.searchResults)
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)

        assertEquals(listOf("Shop 1", "-1,00 €", "Shop 12", "-12,00 €"), list.texts())
    }
}
