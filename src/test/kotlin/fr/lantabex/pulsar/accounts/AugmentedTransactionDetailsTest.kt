/*
 * Exercises the augmented transaction details screen and its view model against the rule's
 * backend. It covers the rendered rows, the flag, the month shift, recategorisation, the PDF
 * download, the payment web pages, and the rows chosen from parsed data. Each transaction is
 * stored in the backend's meniga map as a mutable map, so the tests can read back what the view
 * model wrote: the flag, the booking date or the category. View models work asynchronously, so
 * every check polls the main looper in waitFor until the expected state or effect appears. Effects
 * from every view model made through viewModel() are collected into one shared list, on a
 * MainScope that tearDown cancels.
 */
package fr.lantabex.pulsar.accounts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.accounts.domain.usecase.CategorizationUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.RecategorizationInfo
import fr.lantabex.pulsar.accounts.domain.usecase.UserFunctionalPreferencesUseCase
import fr.lantabex.pulsar.accounts.ui.product.globalcardremittance.GlobalCardRemittanceInput
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsActivity
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsEffect
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsRow
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsState
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsViewModel
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An augmented transaction's details and the rules of its actions. */
@RunWith(RobolectricTestRunner::class)
class AugmentedTransactionDetailsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    /**
     * The application context, used to turn string factories into text.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Runs the effect collectors on the main thread. Cancelling it after each test stops them from
     * outliving the test.
     */
    private val scope = MainScope()
    /**
     * Shared by all view models made through viewModel(), so a test that makes two of them sees
     * both sets of effects in this one list.
     */
    private val effects = mutableListOf<TransactionDetailsEffect>()

    @After
    fun tearDown() = scope.cancel()

    /** The accounts: A1 a professional one, A2 a private one with the card K1, R1 a revolving credit. */
    private fun accounts() {
        // R1's producer contract PC9 is the value the deferred payment URL is expected to carry.
        // K1's synthesis below supplies the card row's label, mask and holder.
        backend.resources["/customerSynthesisView/v1/customerSynthesisViews/currentUser"] = mapOf("accounts" to listOf(
            mapOf("id" to "A1", "label" to "Pro", "professional" to true, "nature" to "CCP"),
            mapOf("id" to "A2", "label" to "Main", "nature" to "CCP",
                "cards" to listOf(mapOf("id" to "K1", "label" to "Visa", "operationsCode" to "X"))),
            mapOf("id" to "R1", "label" to "Credit", "revolvingCredit" to true, "producerContractId" to "PC9")
        ))
        backend.resources["/cardSynthesisView/v1/cardSynthesisViews/K1"] = mapOf("cardSynthesisView" to mapOf(
            "characteristics" to mapOf("primaryAccountNumberMask" to "4970XXXXXXXX1234", "productLabel" to "Visa Premier"),
            "cardHolder" to mapOf("cardHolderName" to "J DOE")
        ))
        // Category 2 is the one every seeded transaction carries, so it gives the category name
        // shown on screen.
        backend.meniga.categories[2] = "Groceries"
    }

    /** A card payment at Carrefour (a merchant with its coordinates), booked on the card K1. */
    private fun transaction(id: String, text: String = "Carrefour", amount: Double = -42.5, vararg parsed: Pair<String, String>,
                            extra: Map<String, Any?> = emptyMap()) {
        // With Map plus, later pairs win: passing "sourceType" to "CHECKING" replaces the default
        // "CARD", and any parsed key not among the defaults is added.
        val data = mapOf("transactionType" to "4", "sourceType" to "CARD", "sourceId" to "K1", "paymentLocationType" to "PROXIMITY") + parsed
        // Kept mutable because the tests read back fields the backend updates, such as isFlagged,
        // date and categoryId. extra is merged last and overrides any base field. Parsed data is
        // sent as a list of maps, each holding one key and one value.
        backend.meniga.transactions[id] = (mapOf(
            "id" to id, "accountId" to "A2", "amount" to amount, "date" to "2024-05-02T00:00:00", "originalDate" to "2024-05-01",
            "text" to text, "categoryId" to 2, "isFlagged" to false,
            "merchant" to mapOf("name" to "Carrefour", "street" to "1 rue A", "postalCode" to "75001", "city" to "Paris",
                "latitude" to "48.85", "longitude" to "2.35"),
            "parsedData" to data.map { (key, value) -> mapOf("key" to key, "value" to value) }
        ) + extra).toMutableMap()
    }

    /**
     * Polls up to 200 times. Each round idles the main looper, checks the condition, and sleeps 50
     * ms after a miss, so about ten seconds pass before it fails with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("Condition not met")
    }

    /**
     * Depth-first list of the view and all its descendants, each parent placed before its
     * children.
     */
    private fun View.flatten(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).flatten() } else emptyList()

    /**
     * Keeps every TextView, including buttons, which are TextView subclasses, so their texts count
     * as well.
     */
    private fun View.texts(): List<String> = flatten().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Each call resolves the view model from Koin and starts another collector that appends its
     * effects to the shared list.
     */
    private fun viewModel() = GlobalContext.get().get<TransactionDetailsViewModel>().also { viewModel ->
        scope.launch { viewModel.effect.collect { effects += it } }
    }

    /** The rows of [id]'s details once loaded. */
    private fun rowsOf(id: String, viewModel: TransactionDetailsViewModel = viewModel()): List<TransactionDetailsRow> {
        // Loads the transaction and waits until the state is Data. An Error state is never
        // accepted, so the wait would end with the AssertionError.
        viewModel.loadTransaction(id, isViewCreation = false)
        waitFor { viewModel.state.value is TransactionDetailsState.Data }
        return (viewModel.state.value as TransactionDetailsState.Data).items
    }

    /**
     * Stores the location preference. These tests always write it before loading the rows that
     * should reflect it.
     */
    private fun locate(isEnabled: Boolean) = GlobalContext.get().get<AndroidUserPreferencesWrapper>()
        .putBoolean(UserFunctionalPreferencesUseCase.LOCATION_KEY, isEnabled)

    @Test
    fun `a card payment shows its details, card, merchant map and action rows, and its flag goes to the server`() {
        accounts()
        locate(true)
        // label2 is expected to be joined to the label in a row reading "Carrefour - CB 01/05".
        transaction("T1", "Carrefour", -42.5, "label2" to "CB 01/05", "downloadable" to "true")
        val intent = Intent().putExtra(TransactionDetailsActivity.EXTRA_TRANSACTION_ID, "T1")
        val activity = Robolectric.buildActivity(TransactionDetailsActivity::class.java, intent).setup().get()
        val details = activity.findViewById<LinearLayout>(R.id.transactionDetails)
        // Waits for the merchant row, drawn with name, address and coordinates because location is
        // enabled above, before reading any view.
        waitFor { "Carrefour 1 rue A, 75001 Paris (48.85, 2.35)" in details.texts() }

        assertEquals("Carrefour", activity.findViewById<TextView>(R.id.label).text.toString())
        // The amount is formatted with a decimal comma, so -42.5 shows as 42,50.
        assertTrue(activity.findViewById<TextView>(R.id.amount).text.contains("42,50"))
        assertEquals("Groceries", activity.findViewById<TextView>(R.id.categoryName).text.toString())
        val texts = details.texts()
        // The actions: the flag, the month shift (U1) and the PDF (n1)
        listOf("Carrefour - CB 01/05", "1 rue A, 75001 Paris", "02/05/2024", "J DOE", "Actions", "U1", "n1")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // The card row joins the product label with the last four digits of the mask, 1234.
        assertTrue(texts.any { "Visa Premier" in it && "1234" in it })

        // The flag is the only CompoundButton in the details. Clicking it must update the
        // backend's copy of T1.
        val flag = details.flatten().filterIsInstance<CompoundButton>().single()
        flag.performClick()
        waitFor { backend.meniga.transactions.getValue("T1")["isFlagged"] == true }
    }

    @Test
    fun `a month shift moves the booking date and reloads, a failed one only reports its error`() {
        accounts()
        transaction("T1")
        val viewModel = viewModel()
        // A shift of -1 moves the booking date from 2024-05-02 to 2024-04-02. The wait covers both
        // the effect and the reload back to Data.
        viewModel.onMonthShiftSelected("T1", -1)
        waitFor { effects.isNotEmpty() && viewModel.state.value is TransactionDetailsState.Data }
        assertEquals("2024-04-02", backend.meniga.transactions.getValue("T1")["date"])
        assertEquals(TransactionDetailsEffect.MonthShifted(), effects.single())

        // T404 was never seeded, so the shift fails and the effect carries R.string.f8 instead of
        // the default.
        viewModel.onMonthShiftSelected("T404", 1)
        waitFor { effects.size == 2 }
        assertEquals(TransactionDetailsEffect.MonthShifted(R.string.f8), effects[1])
    }

    @Test
    fun `a recategorisation files one transaction, or with multiple all of its text, a pending choice asks the screen`() {
        accounts()
        transaction("T1")
        transaction("T2")
        transaction("T3", "Fnac")
        val viewModel = viewModel()
        // Reads the three categories back from the backend in the order T1, T2, T3. All three
        // start at 2.
        fun categories() = listOf("T1", "T2", "T3").map { backend.meniga.transactions.getValue(it)["categoryId"] }

        viewModel.performCategorization("T1", 7, isMultiple = false)
        waitFor { categories() == listOf(7, 2, 2) }
        // With multiple set, every transaction sharing T2's text "Carrefour" moves to 8, T1
        // included, while T3, "Fnac", keeps 2.
        viewModel.performCategorization("T2", 8, isMultiple = true)
        waitFor { categories() == listOf(8, 8, 2) }
        // An unknown id fails, and the failure shows only as a CategorizationError effect.
        viewModel.performCategorization("T404", 8, isMultiple = false)
        waitFor { TransactionDetailsEffect.CategorizationError in effects }

        // A pending choice: with multiple recategorisation, the screen is asked first
        val categorization = GlobalContext.get().get<CategorizationUseCase>()
        // A pending choice of category 4 for T1. Loading T1 in a new view model is expected to
        // emit MultipleRecategorization(4).
        categorization.setRecategorizationInfo(RecategorizationInfo("T1", 4))
        rowsOf("T1", viewModel())
        waitFor { TransactionDetailsEffect.MultipleRecategorization(4) in effects }
        // T1 still holds 8 from the multiple recategorisation above, so loading alone does not
        // file the pending category.
        assertEquals(8, backend.meniga.transactions.getValue("T1")["categoryId"])
    }

    @Test
    fun `the PDF is downloaded, and the deferred and optimised payment pages open with the transaction's values`() {
        accounts()
        // A debit of 1234.5 whose source is switched from card K1 to the professional checking
        // account A1. Both payment URLs below are checked against these values.
        transaction("T1", "Carrefour", -1234.5, "granularityCode" to "XT", "sourceType" to "CHECKING", "sourceId" to "A1")
        val viewModel = viewModel()
        viewModel.onDownloadClicked("T1")
        // Both downloads run, the second for an unseeded id. The checks below separate the two
        // results by whether a file is present, not by the order of the effects.
        viewModel.onDownloadClicked("T404")
        waitFor { effects.size == 2 }
        val downloads = effects.filterIsInstance<TransactionDetailsEffect.TransactionDownloaded>().map { it.file }
        // The file is named after the transaction id and starts with the PDF header. The failed
        // download's effect carries a null file.
        assertEquals("transaction_T1.pdf", downloads.filterNotNull().single().name)
        assertTrue(downloads.filterNotNull().single().readText().startsWith("%PDF"))
        assertTrue(null in downloads)

        effects.clear()
        // Expected under the rule's base URL, with R1's contract PC9, the amount without its minus
        // sign and cardType dd, opened in a stateless web view.
        viewModel.onDeferredPayment("T1")
        waitFor { effects.isNotEmpty() }
        assertEquals(
            TransactionDetailsEffect.OpenWebDetailsView(
                "${standIn.baseUrl}ymodule/revolvingCreditPostPayment/PC9?amount=1234.5&cardType=dd",
                WebViewType.STATELESS_WEB_VIEW
            ),
            effects.single()
        )
        // Cleared so that the next wait and single() see only the optimised payment's effect.
        effects.clear()
        viewModel.onOptimizedPayment("T1")
        waitFor { effects.isNotEmpty() }
        val optimised = effects.single() as TransactionDetailsEffect.OpenWebDetailsView
        // The optimised page is expected on the pro path, in the header variant of the stateless
        // web view.
        assertEquals("${standIn.baseUrl}ymodule/optimizationPaymentPro" to WebViewType.STATELESS_WEB_VIEW_HEADER, optimised.url to optimised.webViewType)
    }

    @Test
    fun `card remittances, eligible offers and the merchant's place give their own rows`() {
        accounts()
        // A credit of 500.0 with four parsed flags set to "true". The rows below are expected in a
        // fixed order.
        transaction("C1", "Card takings", 500.0, "cardRemittance" to "true", "promoEligible" to "true",
            "deferredPaymentEligible" to "true", "optimizedPaymentEligible" to "true")
        // Location is turned off before loading, so C1 is expected without a Location or Action
        // row.
        locate(false)
        val rows = rowsOf("C1")
        // The remittance input carries the transaction id, its account A2 and the original date
        // 2024-05-01, not the booking date 2024-05-02.
        assertEquals(TransactionDetailsRow.GlobalCardRemittance(GlobalCardRemittanceInput("C1", "A2", "2024-05-01")), rows.first())
        assertEquals(
            listOf(TransactionDetailsRow.DeferredPayment(), TransactionDetailsRow.Promo("C1"), TransactionDetailsRow.OptimizedPayment("C1")),
            rows.subList(1, 4)
        )
        // The user keeps the place hidden: no map (its preference screen is not in the tree)
        assertTrue(rows.none { it is TransactionDetailsRow.Location || it is TransactionDetailsRow.Action })

        // A payment at a distance has no place, only its mention
        locate(true)
        // Location is back on, yet this distance payment is expected to have no place rows. A
        // content row whose label resolves to m1 is expected instead.
        transaction("D1", "Online shop", -20.0, "paymentLocationType" to "DISTANCE")
        val distance = rowsOf("D1")
        assertTrue(distance.none { it is TransactionDetailsRow.Location || it is TransactionDetailsRow.Action })
        assertTrue(distance.any { it is TransactionDetailsRow.Content && it.content.first.interpret(context) == "m1" })
        // T1 is reseeded inline with the defaults. Its Location row is expected to hold the
        // merchant's name, the joined address, and coordinates parsed from the strings "48.85" and
        // "2.35".
        assertEquals(
            TransactionDetailsRow.Location("Carrefour", "1 rue A, 75001 Paris", false, fr.lantabex.pulsar.sdk.platform.maps.MapLocation(48.85, 2.35)),
            rowsOf("T1".also { transaction(it) }).filterIsInstance<TransactionDetailsRow.Location>().single()
        )
        // Charges at a merchant: the rate row is not made of the merchant's name
        transaction("F1", "Fees", -3.0, "transactionType" to "14")
        // Type code 14 overrides the default "4". No content row may read the merchant name
        // followed by " %".
        assertTrue(rowsOf("F1").none { it is TransactionDetailsRow.Content && it.content.second.interpret(context) == "Carrefour %" })
    }
}
