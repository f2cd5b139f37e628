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
import fr.lantabex.pulsar.accounts.ui.product.globaloperation.GlobalCardPaymentInput
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.ClickAction
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsActivity
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsEffect
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsRow
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsState
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsViewModel
import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.accountssdk.configuration.getFeatureDefaults
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ACC-TXN-DETAIL: an augmented transaction's details and the rules of its actions. */
@RunWith(RobolectricTestRunner::class)
class AugmentedTransactionDetailsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val context get() = RuntimeEnvironment.getApplication()
    private val scope = MainScope()
    private val effects = mutableListOf<TransactionDetailsEffect>()

    @After
    fun tearDown() = scope.cancel()

    /** The accounts: A1 a professional one, A2 a private one with the card K1, R1 a revolving credit. */
    private fun configure(vararg features: AccountsFeatures) {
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
        backend.meniga.categories[2] = "Groceries"
        loadKoinModules(module {
            single(named("accounts")) {
                ModuleConfiguration("accounts", "".toStringFactory(), getFeatureDefaults() + features.associateWith { true },
                    params = mapOf("urlKeys/optimizationPaymentUrlKey" to "https://optimize", "urlKeys/optimizationPaymentProUrlKey" to "https://optimize/pro"))
            }
            single { PulsarConfiguration(getAll(), settings = PulsarConfiguration.Settings(PulsarConfiguration.Network { "https://bank.example" })) }
        })
    }

    /** A card payment at Carrefour (a merchant with its coordinates), booked on the card K1. */
    private fun transaction(id: String, text: String = "Carrefour", amount: Double = -42.5, vararg parsed: Pair<String, String>,
                            extra: Map<String, Any?> = emptyMap()) {
        val data = mapOf("transactionType" to "4", "sourceType" to "CARD", "sourceId" to "K1", "paymentLocationType" to "PROXIMITY") + parsed
        backend.meniga.transactions[id] = (mapOf(
            "id" to id, "accountId" to "A2", "amount" to amount, "date" to "2024-05-02T00:00:00", "originalDate" to "2024-05-01",
            "text" to text, "categoryId" to 2, "isFlagged" to false,
            "merchant" to mapOf("name" to "Carrefour", "street" to "1 rue A", "postalCode" to "75001", "city" to "Paris",
                "latitude" to "48.85", "longitude" to "2.35"),
            "parsedData" to data.map { (key, value) -> mapOf("key" to key, "value" to value) }
        ) + extra).toMutableMap()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("Condition not met")
    }

    private fun View.flatten(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).flatten() } else emptyList()

    private fun View.texts(): List<String> = flatten().filterIsInstance<TextView>().map { it.text.toString() }

    private fun viewModel() = GlobalContext.get().get<TransactionDetailsViewModel>().also { viewModel ->
        scope.launch { viewModel.effect.collect { effects += it } }
    }

    /** The rows of [id]'s details once loaded. */
    private fun rowsOf(id: String, viewModel: TransactionDetailsViewModel = viewModel()): List<TransactionDetailsRow> {
        viewModel.loadTransaction(id, isViewCreation = false)
        waitFor { viewModel.state.value is TransactionDetailsState.Data }
        return (viewModel.state.value as TransactionDetailsState.Data).items
    }

    private fun locate(isEnabled: Boolean) = GlobalContext.get().get<AndroidUserPreferencesWrapper>()
        .putBoolean(UserFunctionalPreferencesUseCase.LOCATION_KEY, isEnabled)

    @Test
    fun `a card payment shows its details, card and merchant map, and its flag goes to the server`() {
        configure(AccountsFeatures.TRANSACTION_DETAIL_MAP, AccountsFeatures.OPERATION_TICKING)
        locate(true)
        transaction("T1", "Carrefour", -42.5, "label2" to "CB 01/05")
        val intent = Intent().putExtra(TransactionDetailsActivity.EXTRA_TRANSACTION_ID, "T1")
        val activity = Robolectric.buildActivity(TransactionDetailsActivity::class.java, intent).setup().get()
        val details = activity.findViewById<LinearLayout>(R.id.transactionDetails)
        waitFor { "Carrefour 1 rue A, 75001 Paris (48.85, 2.35)" in details.texts() }

        assertEquals("Carrefour", activity.findViewById<TextView>(R.id.label).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.amount).text.contains("42,50"))
        assertEquals("Groceries", activity.findViewById<TextView>(R.id.categoryName).text.toString())
        val texts = details.texts()
        listOf("Carrefour - CB 01/05", "1 rue A, 75001 Paris", "02/05/2024", "J DOE", "Actions")
            .forEach { assertTrue("$it in $texts", it in texts) }
        assertTrue(texts.any { "Visa Premier" in it && "1234" in it })

        val flag = details.flatten().filterIsInstance<CompoundButton>().single()
        flag.performClick()
        waitFor { backend.meniga.transactions.getValue("T1")["isFlagged"] == true }
    }

    @Test
    fun `a month shift moves the booking date and reloads, a failed one only reports its error`() {
        configure()
        transaction("T1")
        val viewModel = viewModel()
        viewModel.onMonthShiftSelected("T1", -1)
        waitFor { effects.isNotEmpty() && viewModel.state.value is TransactionDetailsState.Data }
        assertEquals("2024-04-02", backend.meniga.transactions.getValue("T1")["date"])
        assertEquals(TransactionDetailsEffect.MonthShifted(), effects.single())

        viewModel.onMonthShiftSelected("T404", 1)
        waitFor { effects.size == 2 }
        assertEquals(TransactionDetailsEffect.MonthShifted(R.string.f8), effects[1])
    }

    @Test
    fun `a recategorisation files one transaction, or with multiple all of its text, a pending choice is applied once`() {
        configure()
        transaction("T1")
        transaction("T2")
        transaction("T3", "Fnac")
        val viewModel = viewModel()
        fun categories() = listOf("T1", "T2", "T3").map { backend.meniga.transactions.getValue(it)["categoryId"] }

        viewModel.performCategorization("T1", 7, isMultiple = false)
        waitFor { categories() == listOf(7, 2, 2) }
        viewModel.performCategorization("T2", 8, isMultiple = true)
        waitFor { categories() == listOf(8, 8, 2) }
        viewModel.performCategorization("T404", 8, isMultiple = false)
        waitFor { TransactionDetailsEffect.CategorizationError in effects }

        // Without multiple recategorisation the chosen category is applied on the next load
        val categorization = GlobalContext.get().get<CategorizationUseCase>()
        categorization.setRecategorizationInfo(RecategorizationInfo("T3", 9))
        rowsOf("T3")
        waitFor { categories() == listOf(8, 8, 9) }

        // With it, the screen is asked first
        configure(AccountsFeatures.MULTIPLE_RECATEGORIZATION)
        categorization.setRecategorizationInfo(RecategorizationInfo("T1", 4))
        rowsOf("T1", viewModel())
        waitFor { TransactionDetailsEffect.MultipleRecategorization(4) in effects }
        assertEquals(8, backend.meniga.transactions.getValue("T1")["categoryId"])
    }

    @Test
    fun `a pro account's transaction gets the VAT rows, summed over its rates, and its VAT step follows them`() {
        configure(AccountsFeatures.TRANSACTION_DETAIL_VAT)
        transaction("T1", "Office", -19.28, "sourceType" to "CHECKING", "sourceId" to "A1", "receiptFileName" to "receipt.pdf",
            extra = mapOf("vatRates" to listOf(
                mapOf("rate" to 20.0, "excludingTaxAmount" to 10.0, "vatAmount" to 2.0),
                mapOf("rate" to 5.5, "excludingTaxAmount" to 5.0, "vatAmount" to 0.28)
            )))
        transaction("T2", "Paper", -12.0, "sourceType" to "CHECKING", "sourceId" to "A1")
        fun String.plain() = replace('\u00A0', ' ').replace('\u202F', ' ')
        val rows = rowsOf("T1")
        val receipt = rows.filterIsInstance<TransactionDetailsRow.UploadReceipt>().single()
        assertEquals("receipt.pdf" to "-19,28 €", receipt.transactionName to receipt.transactionAmount.plain())
        val amounts = rows.filterIsInstance<TransactionDetailsRow.Amount>()
            .map { it.content.first.interpret(context).plain() to it.content.second.plain() }
        assertEquals(listOf("L3" to "15,00 €", "D7 20 % 10,00 €" to "2,00 €", "D7 5,5 % 5,00 €" to "0,28 €"), amounts)
        assertTrue(TransactionDetailsRow.HandleVAT in rows)

        val viewModel = viewModel()
        viewModel.onHandleVatSelected("T1")
        viewModel.onHandleVatSelected("T2")
        waitFor { effects.size == 2 }
        assertEquals(
            setOf(TransactionDetailsEffect.OpenVatSummaryScreen, TransactionDetailsEffect.OpenVatManualEntryScreen),
            effects.toSet()
        )

        // On a private account
        transaction("T3", "Office", -19.28, "sourceType" to "CHECKING", "sourceId" to "A2")
        assertFalse(TransactionDetailsRow.HandleVAT in rowsOf("T3"))
    }

    @Test
    fun `the PDF is downloaded, and the deferred and optimised payment pages open with the transaction's values`() {
        configure()
        transaction("T1", "Carrefour", -1234.5, "granularityCode" to "XT", "sourceType" to "CHECKING", "sourceId" to "A1")
        val viewModel = viewModel()
        viewModel.onDownloadClicked("T1")
        viewModel.onDownloadClicked("T404")
        waitFor { effects.size == 2 }
        val downloads = effects.filterIsInstance<TransactionDetailsEffect.TransactionDownloaded>().map { it.file }
        assertEquals("transaction_T1.pdf", downloads.filterNotNull().single().name)
        assertTrue(downloads.filterNotNull().single().readText().startsWith("%PDF"))
        assertTrue(null in downloads)

        effects.clear()
        viewModel.onDeferredPayment("T1")
        waitFor { effects.isNotEmpty() }
        assertEquals(
            TransactionDetailsEffect.OpenWebDetailsView(
                "https://bank.example/ymodule/revolvingCreditPostPayment/PC9?amount=1234.5&cardType=dd",
                WebViewType.STATELESS_WEB_VIEW
            ),
            effects.single()
        )
        effects.clear()
        viewModel.onOptimizedPayment("T1")
        waitFor { effects.isNotEmpty() }
        val optimised = effects.single() as TransactionDetailsEffect.OpenWebDetailsView
        assertEquals("https://optimize/pro" to WebViewType.STATELESS_WEB_VIEW_HEADER, optimised.url to optimised.webViewType)
    }

    @Test
    fun `global operations, card remittances, eligible offers and the merchant's place give their own rows`() {
        configure(AccountsFeatures.GLOBAL_CARD_PAYMENT_TRANSACTION, AccountsFeatures.CARD_COLLECTION_DETAIL,
            AccountsFeatures.TRANSACTION_DETAIL_MAP, AccountsFeatures.USER_PREFERENCES)
        transaction("G1", "Monthly card debit", -300.0, "sourceType" to "GLOBAL_OPERATION", "cardActive" to "true", "cardId" to "K1")
        assertEquals(
            listOf(TransactionDetailsRow.GlobalOperation("G1", GlobalCardPaymentInput("A2", "K1", "2024-05-01", "G1", true))),
            rowsOf("G1")
        )

        transaction("C1", "Card takings", 500.0, "cardRemittance" to "true", "promoEligible" to "true",
            "deferredPaymentEligible" to "true", "optimizedPaymentEligible" to "true")
        locate(false)
        val rows = rowsOf("C1")
        assertEquals(TransactionDetailsRow.GlobalCardRemittance(GlobalCardRemittanceInput("C1", "A2", "2024-05-01")), rows.first())
        assertEquals(
            listOf(TransactionDetailsRow.DeferredPayment(), TransactionDetailsRow.Promo("C1"), TransactionDetailsRow.OptimizedPayment("C1")),
            rows.subList(1, 4)
        )
        // The user keeps the place hidden: the preference is offered instead of the map
        assertTrue(rows.none { it is TransactionDetailsRow.Location })
        assertEquals(ClickAction.OPEN_LOCATION_PREFERENCE, rows.filterIsInstance<TransactionDetailsRow.Action>().single().clickAction)

        // A payment at a distance has no place, only its mention
        locate(true)
        transaction("D1", "Online shop", -20.0, "paymentLocationType" to "DISTANCE")
        val distance = rowsOf("D1")
        assertTrue(distance.none { it is TransactionDetailsRow.Location || it is TransactionDetailsRow.Action })
        assertTrue(distance.any { it is TransactionDetailsRow.Content && it.content.first.interpret(context) == "m1" })
        assertEquals(
            TransactionDetailsRow.Location("Carrefour", "1 rue A, 75001 Paris", true, fr.lantabex.pulsar.sdk.platform.maps.MapLocation(48.85, 2.35)),
            rowsOf("T1".also { transaction(it) }).filterIsInstance<TransactionDetailsRow.Location>().single()
        )
    }
}
