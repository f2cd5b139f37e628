/*
 * Drives the card outstanding-amounts screens against BackendRule. The rule serves one deferred
 * card, C1, with an outstanding amount and two transactions for period code "0". The list is then
 * read, searched, filtered through the filter activity, and its last row is opened on the detail
 * screen. The screens load off the main thread, so waitRows repeatedly idles the main looper and
 * lays out the list until the expected row count appears. Robolectric does not pass results
 * between separately built activities, so the filter result is handed back by hand.
 */
package fr.lantabex.pulsar.cards

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.cards.ui.outstandingamounts.CardOutstandingAmountsActivity
import fr.lantabex.pulsar.cards.ui.outstandingamounts.filters.CardTransactionFilterActivity
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A deferred card's transactions, searched, and one opened. */
@RunWith(RobolectricTestRunner::class)
class CardOutstandingJobTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    @Before
    fun fill() {
        // The list resource names card C1, and the per-card resource gives its details. Debit code
        // "1" reads as DEFERRED, as CardRulesTest checks.
        backend.resources["/cardSynthesisView/v1/cardSynthesisViews"] = mapOf("items" to listOf(
            mapOf("cardSynthesisViewIdentification" to mapOf("cardId" to "C1"))
        ))
        backend.resources["/cardSynthesisView/v1/cardSynthesisViews/C1"] = mapOf(
            "cardSynthesisView" to mapOf(
                "characteristics" to mapOf("maskedPan" to "XXXX1234", "debitType" to mapOf("code" to "1")),
                "outstandingAmounts" to listOf(
                    mapOf("periodCode" to "0", "amount" to mapOf("value" to -120.5, "currencyCode" to "EUR"), "date" to "2026-12-31")
                )
            )
        )
        // Transactions are keyed by the configured bank code joined to the card id, paired with
        // the period code. A key built any other way would leave the list empty.
        val bank = GlobalContext.get().get<PulsarConfiguration>().bankInfo.bankCode
        backend.bapiServices.cardTransactions["$bank-C1" to "0"] = listOf(
            transaction("T1", "Bakery", -4.2, "2026-12-02"),
            transaction("T2", "Garage", -80.0, "2026-12-05")
        )
    }

    private fun transaction(id: String, label: String, amount: Double, date: String) = mapOf(
        "transactionReference" to id, "label1" to label, "tradeDate" to date, "postingDate" to "2026-12-31",
        "balance" to mapOf("value" to amount, "currencyCode" to "EUR")
    )

    /**
     * Polls up to 50 times, idling the main looper and then sleeping 100 ms. It returns once the
     * adapter has exactly count rows, or at least one row when count is null, and throws
     * otherwise.
     */
    private fun <A : Activity> A.waitRows(list: Int, count: Int?): RecyclerView {
        val recycler = findViewById<RecyclerView>(list)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // The RecyclerView creates its child views only during layout, so it is measured and
            // laid out before returning; without this, childCount would stay 0 for texts().
            if (recycler.adapter?.itemCount.let { if (count == null) (it ?: 0) > 0 else it == count }) return recycler.also { it.measure(0, 0); it.layout(0, 0, 1000, 3000) }
            Thread.sleep(100)
        }
        throw AssertionError("${recycler.adapter?.itemCount} rows, not $count")
    }

    /**
     * For each laid-out row, collects the text of whichever of W7 and J6 it contains. Here that
     * gives the period header followed by each transaction's label.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { getChildAt(it) }
        .flatMap { row -> listOf(R.id.W7, R.id.J6).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() } }

    @Test
    fun `the list shows the period's transactions, a search or an amount filter keeps the matching ones`() {
        val activity = Robolectric.buildActivity(CardOutstandingAmountsActivity::class.java).setup().get()
        // Three rows are the period header plus Bakery and Garage.
        val list = activity.waitRows(R.id.Z7, 3)
        assertEquals(listOf("Current month", "Bakery", "Garage"), list.texts())

        // "gar" keeps Garage only. The header stays, so the list drops to 2 rows.
        activity.findViewById<SearchView>(R.id.q6).setQuery("gar", false)
        assertEquals(listOf("Current month", "Garage"), activity.waitRows(R.id.Z7, 2).texts())
        // Clearing the query brings all 3 rows back before the filter screen is used.
        activity.findViewById<SearchView>(R.id.q6).setQuery("", false)
        activity.waitRows(R.id.Z7, 3)

        activity.findViewById<View>(R.id.Y3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The filter activity is started for result and is built here from the intent the list
        // activity sent.
        val open = shadowOf(activity).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(CardTransactionFilterActivity::class.java, open.intent).setup().get()
        filters.findViewById<TextView>(R.id.o5).text = "50"
        filters.findViewById<View>(R.id.D).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Delivers the filter activity's result code and intent to the list activity by hand. With
        // 50 entered, Garage (80 in absolute value) stays and Bakery (4.20) drops.
        shadowOf(activity).receiveResult(open.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        assertEquals(listOf("Current month", "Garage"), activity.waitRows(R.id.Z7, 2).texts())
    }

    @Test
    fun `a transaction opens on its detail`() {
        val activity = Robolectric.buildActivity(CardOutstandingAmountsActivity::class.java).setup().get()
        // Child 2 is the third row, after the header and Bakery, so the tap opens Garage.
        activity.waitRows(R.id.Z7, 3).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The detail activity class is taken from the started intent's component, so the test does
        // not name it.
        val detail = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        detail.waitRows(R.id.e6, null)
        assertEquals("Garage", detail.findViewById<TextView>(R.id.S4).text.toString())
        // The replace calls turn the no-break and narrow no-break spaces that French amount
        // formatting may insert into plain spaces. This keeps the comparison independent of which
        // one the formatter uses.
        assertEquals("-80,00 €", detail.findViewById<TextView>(R.id.n).text.toString().replace('\u00a0', ' ').replace('\u202f', ' '))
    }
}
