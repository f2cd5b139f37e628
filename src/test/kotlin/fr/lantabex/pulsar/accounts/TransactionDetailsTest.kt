/*
 * Tests the improved and classic transaction detail screens, and two building blocks under them:
 * the row builder and the view factory's month shift row. The augmented helper writes one
 * transaction and an empty account list into the rule's backend. The tests then open an activity
 * or a view model and poll the main looper until the data shows. The row builder test needs no
 * backend and checks which sections and rows survive empty values. The classic test reads contract
 * transactions from a separate backend map and shows them through the classic activity.
 */
package fr.lantabex.pulsar.accounts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsRow
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsState
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.buildTransactionDetails
import fr.lantabex.pulsar.accounts.ui.transaction.details.classic.TransactionDetailsClassicActivity
import fr.lantabex.pulsar.accounts.ui.transaction.details.classic.TransactionDetailsOperationInput
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.TransactionDetailsViewFactory
import fr.lantabex.pulsar.accounts.ui.transaction.details.improved.TransactionDetailsImprovedActivity
import fr.lantabex.pulsar.accounts.ui.transaction.details.improved.TransactionDetailsImprovedViewModel
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The improved and classic transaction details, and the rules of the detail rows they rest on. */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    /**
     * Resets the account list to empty and seeds the augmented transaction. listOfNotNull drops
     * the balance pair when the amount is null, so such a transaction has no balance at all. extra
     * is merged last and can override the base fields.
     */
    private fun augmented(id: String, amount: Double?, type: String, extra: Map<String, Any> = emptyMap()) {
        backend.resources["/customerSynthesisView/v1/customerSynthesisViews/currentUser"] = mapOf("accounts" to emptyList<Any>())
        backend.resources["/augmentedTransaction/v1/augmentedTransactions/$id"] = mapOf("augmentedTransaction" to mapOf(
            "augmentedTransactionIdentification" to mapOf("augmentedTransactionId" to mapOf("id" to "A$id", "coreId" to id)),
            "label1" to "Electricity", "transactionType" to mapOf("code" to type), "postingDate" to "2024-05-02"
        ) + listOfNotNull(amount?.let { "balance" to mapOf("value" to it, "currencyCode" to "EUR") }) + extra)
    }

    /**
     * Polls up to 100 times, idling the main looper before each check and sleeping 50 ms after a
     * miss. If the condition never holds it returns quietly, and the assertions that follow report
     * the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Collects texts depth-first. A TextView contributes its own text, and only ViewGroups are
     * walked further.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun `an improved transaction shows its type, amount, label and sections`() {
        // Type code 3 with direct debit data is expected to be named "Direct debit" and to give
        // creditor, debtor and mandate rows.
        augmented("T9", -42.5, "3", mapOf("directDebitCharacteristics" to mapOf(
            "creditorLabel" to "EDF", "debtorLabel" to "Me",
            "mandateInformations" to mapOf("uniqueMandateReference" to "RUM1", "signatureDate" to "2024-01-02")
        )))
        val intent = Intent().putExtra(TransactionDetailsImprovedActivity.EXTRA_TRANSACTION_ID, "T9")
        val activity = Robolectric.buildActivity(TransactionDetailsImprovedActivity::class.java, intent).setup().get()
        val details = activity.findViewById<LinearLayout>(R.id.transactionDetails)
        // Any child in the details means the rows have been built.
        waitFor { details.childCount > 0 }

        assertEquals("Electricity", activity.findViewById<TextView>(R.id.label).text.toString())
        // -42.5 is shown with a decimal comma as 42,50.
        assertTrue(activity.findViewById<TextView>(R.id.amount).text.contains("42,50"))
        assertEquals("Direct debit", activity.findViewById<TextView>(R.id.categoryName).text.toString())
        val rows = details.texts()
        // Dates are shown as day/month/year: the posting date 2024-05-02 as 02/05/2024, and the
        // mandate's signature date 2024-01-02 as 02/01/2024.
        listOf("Dates", "Accounting date", "02/05/2024", "Creditor", "EDF", "Debtor", "Me", "Mandate", "RUM1", "02/01/2024")
            .forEach { assertTrue("$it in $rows", it in rows) }
        // No "Operation" header is expected for this transaction.
        assertFalse("Operation" in rows)
    }

    @Test
    fun `the improved type label follows the amount's sign, and a transaction without amount is an error`() {
        val context = RuntimeEnvironment.getApplication()
        // Seeds the transaction, asks a view model for its details, and returns the first state
        // after Loading. Each call also reseeds the account list.
        fun stateOf(id: String, amount: Double?): TransactionDetailsState {
            augmented(id, amount, "5")
            val viewModel = GlobalContext.get().get<TransactionDetailsImprovedViewModel>()
            viewModel.getDetails(id)
            waitFor { viewModel.state.value != TransactionDetailsState.Loading }
            return viewModel.state.value as TransactionDetailsState
        }
        // With code 5 the category name follows the sign: a credit of 10.0 reads "Card refund", a
        // debit of -10.0 reads "Card refund debit", and a transaction with no balance gives Error.
        assertEquals("Card refund", (stateOf("R1", 10.0) as TransactionDetailsState.Data).category!!.name.interpret(context))
        assertEquals("Card refund debit", (stateOf("R2", -10.0) as TransactionDetailsState.Data).category!!.name.interpret(context))
        assertTrue(stateOf("R3", null) is TransactionDetailsState.Error)
    }

    @Test
    fun `a section without rows leaves no header, and empty values add no row`() {
        // The dates section's only value is empty, so it gives no row and therefore no header. The
        // operation section keeps its memo, and addAmount with a null amount adds nothing, which
        // leaves two rows.
        val rows = buildTransactionDetails {
            section(R.string.transaction_details_dates_title) { addContentResource(R.string.transaction_details_due_date, "") }
            section(R.string.transaction_details_operation_title) {
                addContentResource(R.string.transaction_details_memo, "Memo", isSorted = true, isAmount = true)
                addAmount("Fee".toStringFactory(), null)
            }
        }
        assertEquals(2, rows.size)
        assertEquals(TransactionDetailsRow.Header(R.string.transaction_details_operation_title), rows[0])
        val content = rows[1] as TransactionDetailsRow.Content
        // isSorted and isAmount on the memo are expected to come out as isBold and isBlurrable on
        // the content row.
        assertTrue(content.isBold && content.isBlurrable)
    }

    @Test
    fun `the month shift sheet reports the option's shift from the middle month`() {
        // A bare AppCompatActivity is enough to host the row and its sheet.
        val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = LinearLayout(activity)
        val shifts = mutableListOf<Int>()
        // Three months with the middle one, index 1, selected. The callback records each shift the
        // row reports.
        GlobalContext.get().get<TransactionDetailsViewFactory>()
            .addMonthShiftRow(activity, parent, TransactionDetailsRow.MonthShift(listOf("Avril", "Mai", "Juin"), 1)) { shifts += it }

        assertTrue("Mai" in parent.texts())
        // Clicking the row opens the sheet. Choosing option1 is expected to report -1 from the
        // middle month and close the sheet.
        parent.getChildAt(0).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.option1).performClick()
        assertEquals(listOf(-1), shifts)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun `a classic operation shows its non-empty label and value rows under its header`() {
        // X1 has three labels, with label3 empty. X2 has no label at all, only a date and a credit
        // of 15.0.
        backend.bapiServices.contractTransactions["C1"] = listOf(
            mapOf("transactionReference" to "X1", "label1" to "Rent", "label2" to "Monthly rent", "label3" to "",
                "tradeDate" to "2024-05-02", "balance" to mapOf("value" to -800.0, "currencyCode" to "EUR")),
            mapOf("transactionReference" to "X2", "tradeDate" to "2024-05-03", "balance" to mapOf("value" to 15.0, "currencyCode" to "EUR"))
        )
        // Opens the classic screen for account C1 at index 0 and waits until the date field is
        // filled.
        fun open(id: String): Activity {
            val intent = Intent().putExtra("EXTRA_TRANSACTION_DETAIL", TransactionDetailsOperationInput.Account("C1", 0, id))
            val activity = Robolectric.buildActivity(TransactionDetailsClassicActivity::class.java, intent).setup().get()
            waitFor { activity.findViewById<TextView>(R.id.tvOperationDetailDate).text.isNotEmpty() }
            return activity
        }
        val rent = open("X1")
        assertEquals("Rent", rent.findViewById<TextView>(R.id.tvOperationDetailName).text.toString())
        assertEquals("02/05/2024", rent.findViewById<TextView>(R.id.tvOperationDetailDate).text.toString())
        val list = rent.findViewById<ViewGroup>(R.id.rvOperationDetailTransaction)
        // Measures and lays out the list by hand so its row views exist before their texts are
        // read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        // The empty label3 gives no row, so only the description pair and the date pair remain.
        assertEquals(listOf("Description", "Monthly rent", "Date", "02/05/2024"), list.texts())

        val unnamed = open("X2")
        // With no label1, the name field is expected to show the amount, 15,00.
        assertTrue(unnamed.findViewById<TextView>(R.id.tvOperationDetailName).text.contains("15,00"))
    }
}
