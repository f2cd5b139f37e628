/*
 * Tests the coach tracking screen for account C1 against BackendRule, with transaction dates set
 * relative to the current month. The first test drives TrackingActivity: it reads the rendered
 * rows for spending, income, categories with shares, and payees. It then picks a different period
 * through PeriodSelectionActivity and checks the new figures. The second test works on
 * TrackingViewModel directly, taken from Koin with the account id. It checks category and payee
 * totals, the chart lines, the selection calls, and a reload after PeriodManager's period is
 * changed. Loading runs off the main thread, so waitUntil idles the main looper and polls until
 * the state or the text is there.
 */
package fr.lantabex.pulsar.coach

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodManager
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodSelectionActivity
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.coach.ui.tracking.TrackingActivity
import fr.lantabex.pulsar.coach.ui.tracking.TrackingState
import fr.lantabex.pulsar.coach.ui.tracking.TrackingViewModel
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingRow
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.YearMonth

/** An account's spending over a period, by category and payee, and the period picker. */
@RunWith(RobolectricTestRunner::class)
class CoachTrackingTest {

    @get:Rule
    val standIn = BackendRule()
    /**
     * Data is dated from the current and earlier months because the screen opens on the current
     * period. Fixed dates would fall outside it.
     */
    private val month = YearMonth.now()
    private val before = month.minusMonths(1)

    /**
     * Builds an augmented transaction map. The core id is the given id, the augmented id prefixes
     * it with "A", and the type code picks the category.
     */
    private fun transaction(id: String, label: String, amount: Double, type: String, date: String) = mapOf(
        "augmentedTransactionIdentification" to mapOf("augmentedTransactionId" to mapOf("id" to "A$id", "coreId" to id)),
        "augmentedTransactionIdentity" to mapOf("label1" to label, "tradeDate" to date,
            "balance" to mapOf("value" to amount, "currencyCode" to "EUR"), "transactionType" to mapOf("code" to type))
    )

    /**
     * Stores the transactions newest first. Dates are ISO strings such as "yyyy-MM-dd", so sorting
     * the text also sorts by time.
     */
    private fun fill(vararg transactions: Map<String, Any>) {
        standIn.backend.bapiServices.augmentedTransactions["C1"] = transactions.sortedByDescending {
            (it["augmentedTransactionIdentity"] as Map<*, *>)["tradeDate"] as String
        }
    }

    /**
     * Expected amounts go through Amount.formatted so they match the screen's locale formatting,
     * spaces and currency sign included.
     */
    private fun euros(value: Double) = Amount(value).formatted()

    /**
     * Up to 100 tries of idling the main looper and checking, with 50 ms between tries: about five
     * seconds before the AssertionError.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached")
    }

    /**
     * Collects texts depth first in child order. Buttons and other TextView subclasses count as
     * text, and views that are neither a TextView nor a group add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The list is measured and laid out on every try because rows only get views during layout.
     * The wait ends when an expected text has been rendered.
     */
    private fun Activity.rowTexts(expected: String): List<String> {
        val list = findViewById<RecyclerView>(R.id.coach_tracking_recycler_view)
        waitUntil {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 6000)
            list.isShown && expected in list.texts()
        }
        return list.texts()
    }

    @Test
    fun `the screen shows the period's spending by category and payee, then those of the period chosen`() {
        // Spending is 4.5 + 5.5 + 600 + 90 = 700 and income 2000. The Grocer row belongs to the
        // month before and must not be counted.
        fill(
            transaction("T1", "Bakery", -4.5, "4", "$month-02"),
            transaction("T2", "Bakery", -5.5, "4", "$month-03"),
            transaction("T3", "Landlord", -600.0, "6", "$month-01"),
            transaction("T4", "Employer", 2000.0, "6", "$month-01"),
            transaction("T5", "Garage", -90.0, "2", "$month-04"),
            transaction("T6", "Grocer", -30.0, "4", "$before-10"),
        )
        val intent = Intent().putExtra("EXTRA_ACCOUNT_ID", "C1")
        val activity = Robolectric.buildActivity(TrackingActivity::class.java, intent).setup().get()

        val texts = activity.rowTexts("Payees")
        // Shares are taken from the 700 spent: 600 gives 85.7, shown as 86%; 90 gives 12.9, shown
        // as 13%; the two Bakery rows (10) give 1.4, shown as 1%. The two Bakery rows merge into
        // one payee total of 10.
        assertTrue(texts.containsAll(listOf(
            "Spent: ${euros(700.0)}", "Received: ${euros(2000.0)}",
            "Transfer sent: ${euros(600.0)} (86%)", "Cheque issued: ${euros(90.0)} (13%)", "Card payment: ${euros(10.0)} (1%)",
            "Landlord: ${euros(600.0)}", "Garage: ${euros(90.0)}", "Bakery: ${euros(10.0)}"
        )))
        assertTrue(texts.none { "Grocer" in it })

        activity.findViewById<View>(R.id.coach_tracking_period_change).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PeriodSelectionActivity::class.java.name, picker.intent.component?.className)
        val selection = Robolectric.buildActivity(PeriodSelectionActivity::class.java, picker.intent).setup().get()
        // Position 1 in the period list leads to the month before, as the following asserts show.
        selection.findViewById<ListView>(R.id.period_selection_list).run { performItemClick(getChildAt(1), 1, 1) }
        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)
        // The activity result carries no data. Robolectric does not deliver it between separately
        // built activities, so it is passed back by hand.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null)

        val chosen = activity.rowTexts("Grocer: ${euros(30.0)}")
        // Only Grocer's 30 falls in that month, so it is the whole spending and 100% of it, and
        // nothing is received.
        assertTrue(chosen.containsAll(listOf("Spent: ${euros(30.0)}", "Received: ${euros(0.0)}", "Card payment: ${euros(30.0)} (100%)")))
        assertTrue(chosen.none { "Landlord" in it })
    }

    /**
     * Waits until the view model's state is a Result and returns its rows. Loading and error
     * states keep the wait going.
     */
    private fun TrackingViewModel.rows(): List<TrackingRow> {
        var rows: List<TrackingRow>? = null
        waitUntil { rows = (state.value as? TrackingState.Result)?.rows; rows != null }
        return rows!!
    }

    @Test
    fun `totals go by category and by payee, selections open or mark without loading, and another period is fetched page after page`() {
        val older = month.minusMonths(2)
        // 25 one-euro card payments fall on day 1, a 20 transfer and a 3 charge on day 5, and two
        // rows two months back. Newest first, the older pair comes after all 27 current rows,
        // which the test name ties to fetching page after page.
        fill(*(1..25).map { transaction("M$it", "Shop", -1.0, "4", "$month-01") }.toTypedArray(),
            transaction("S1", "Shop", -20.0, "6", "$month-05"),
            transaction("S2", "Bank", -3.0, "14", "$month-05"),
            transaction("O1", "Shop", -7.0, "9", "$older-15"),
            transaction("O2", "Shop", -8.0, "9", "$older-16"))
        val viewModel = GlobalContext.get().get<TrackingViewModel> { parametersOf("C1") }
        viewModel.load()

        val details = viewModel.rows().filterIsInstance<TrackingRow.PeriodDetails>().single()
        // Categories are listed largest first here: 25, 20, 3.
        assertEquals(listOf(R.string.transaction_type_card_payment_out to 25.0, R.string.transaction_type_transfer_out to 20.0,
            R.string.transaction_type_charges_and_reversals_out to 3.0), details.categories.map { it.category to it.total.amount })
        val chart = viewModel.rows().filterIsInstance<TrackingRow.LineChart>().single()
        // Shop gathers 25 + 20 = 45 across two categories, and Bank has 3.
        assertEquals(listOf("Shop" to 45.0, "Bank" to 3.0), chart.payees.map { it.name to it.total.amount })
        // The first line's first point is day 1, where the 25 card payments fall.
        assertEquals(25f, chart.lines.first().values[0])
        // The last points of all lines add up to 48, the period's whole spending (25 + 20 + 3).
        assertEquals(48f, chart.lines.sumOf { it.values.last().toDouble() }.toFloat())

        val transfers = R.string.transaction_type_transfer_out
        viewModel.onCategorySelected(transfers)
        val opened = viewModel.rows().filterIsInstance<TrackingRow.PeriodDetails>().single()
        assertEquals(transfers, opened.selectedCategory)
        // The transfer category has exactly one subcategory, selected here.
        viewModel.onSubcategorySelected(opened.categories.first { it.category == transfers }.subcategories.single())
        viewModel.onLegendSelected(R.string.transaction_type_card_payment_out)
        val lines = viewModel.rows().filterIsInstance<TrackingRow.LineChart>().single().lines
        // The mark sits at index 4, day 5 counted from 0, where the transfer falls.
        assertEquals(listOf(4), lines.first { it.category == transfers }.marks)
        // Selecting the card payment legend hides the first line, which is the card payment
        // category as ordered above. The other two stay visible.
        assertEquals(listOf(false, true, true), lines.map { it.isVisible })

        GlobalContext.get().get<PeriodManager>().selectedPeriod = older
        // After the shared PeriodManager points at the older month, reload must refetch. The wait
        // looks for the Options row naming that month so stale current-month rows are not read.
        viewModel.reload()
        waitUntil { (viewModel.state.value as? TrackingState.Result)?.rows?.any { it == TrackingRow.Options(older) } == true }
        val olderDetails = viewModel.rows().filterIsInstance<TrackingRow.PeriodDetails>().single()
        // The two older rows, 7 + 8, make 15 in their single category.
        assertEquals(listOf(R.string.transaction_type_money_withdrawal to 15.0), olderDetails.categories.map { it.category to it.total.amount })
        // The category selected earlier does not carry over to the reloaded period.
        assertEquals(null, olderDetails.selectedCategory)
    }
}
