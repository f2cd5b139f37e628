/*
 * Shows one augmented transaction as a vertical stack of rows that the view factory builds from
 * the states of TransactionDetailsViewModel. Opening the screen loads the transaction by the id in
 * the intent. Each Data state rebuilds the stack from scratch. Row callbacks send the user's
 * choices (flag, month shift, download, VAT, deferred or optimized payment) back to the view model
 * with that same id. One-off effects from the view model open a web page, show a toast or an error
 * dialog, or start a multiple recategorization.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.children
import fr.lantabex.pulsar.accounts.databinding.TransactionDetailsFragmentBinding
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.TransactionDetailsViewFactory
import fr.lantabex.pulsar.accountssdk.ui.model.setHeaderBalance
import fr.lantabex.pulsar.accountssdk.ui.utils.showErrorDialog
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.ColorFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.resolveColor
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.utils.setStringFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One augmented transaction's details and its actions, in the rows [TransactionDetailsViewModel]
 * builds; opened with the transaction's id under [EXTRA_TRANSACTION_ID].
 */
internal class TransactionDetailsActivity : MviActivity() {

    /**
     * Built on first use without locking, so it must only be reached from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransactionDetailsFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Read on first use; an intent without EXTRA_TRANSACTION_ID makes that read throw
     * IllegalStateException, so the screen must always be opened with it.
     */
    private val transactionId: String by lazy {
        intent?.getStringExtra(EXTRA_TRANSACTION_ID)
            ?: throw IllegalStateException("Missing intent parameter for key: $EXTRA_TRANSACTION_ID")
    }

    private val viewModel by viewModel<TransactionDetailsViewModel>()

    private val viewFactory by inject<TransactionDetailsViewFactory>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.toolBar.setNavigationOnClickListener { finish() }
        observeState(viewModel) { state ->
            when (state) {
                // Rows are drawn only after the loader has hidden, because showData runs in hide's
                // callback.
                TransactionDetailsState.Loading -> binding.loader.show()
                is TransactionDetailsState.Data -> binding.loader.hide { showData(state) }
                is TransactionDetailsState.Error -> handleGenericError(GenericError(state.throwable))
            }
        }
        observeEffect(viewModel, ::onEffect)
        // The first read of transactionId happens here, so a missing extra fails as soon as the
        // screen is created.
        viewModel.loadTransaction(transactionId, isViewCreation = true)
    }

    private fun showData(data: TransactionDetailsState.Data) {
        with(binding) {
            toolBar.setTitle(data.header.type)
            amount.setHeaderBalance(data.header.amount)
            label.setStringFactory(data.header.name)
            // A transaction without a category hides the whole category block; with one, its name,
            // icon and main colour are filled in.
            category.root.visibility = if (data.category == null) View.GONE else View.VISIBLE
            data.category?.let {
                category.categoryName.text = it.name.interpret(this@TransactionDetailsActivity)
                category.categoryIcon.setImageResource(it.id)
                category.categoryName.setTextColor(data.mainColor.resolveColor(this@TransactionDetailsActivity))
            }
            // Every Data state rebuilds the stack, so the old rows and map fragments are removed
            // first; otherwise the new rows would be added under the old ones. commitNow detaches
            // the old maps before any new location row adds its own.
            transactionDetails.children.toList().forEach { transactionDetails.removeView(it) }
            supportFragmentManager.fragments.filterIsInstance<TransactionMapFragment>().forEach {
                supportFragmentManager.beginTransaction().remove(it).commitNow()
            }
        }
        // Rows are added in the view model's order, which is the order they appear on screen.
        data.items.forEach { addRow(it, data.mainColor) }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun addRow(row: TransactionDetailsRow, color: ColorFactory) {
        val container = binding.transactionDetails
        // Action callbacks pass transactionId so each choice applies to the transaction shown.
        // Amount rows turn their second part into a SpannedString for the factory. Location rows
        // are built here because each one hosts a fragment.
        when (row) {
            is TransactionDetailsRow.Header -> viewFactory.addHeaderRow(this, container, row)
            is TransactionDetailsRow.Content -> viewFactory.addContentRow(this, container, row)
            is TransactionDetailsRow.Amount ->
                viewFactory.addAmountRow(this, container, row.content.first to SpannedString(row.content.second))
            is TransactionDetailsRow.Card -> viewFactory.addCardRow(this, container, row)
            is TransactionDetailsRow.Tag -> viewFactory.addTagRow(this, container, row) {}
            is TransactionDetailsRow.Flag ->
                viewFactory.addFlagRow(this, container, row) { viewModel.onFlagged(transactionId, it) }
            is TransactionDetailsRow.MonthShift ->
                viewFactory.addMonthShiftRow(this, container, row) { viewModel.onMonthShiftSelected(transactionId, it) }
            TransactionDetailsRow.DownloadTransaction ->
                viewFactory.addDownloadRow(this, container) { viewModel.onDownloadClicked(transactionId) }
            TransactionDetailsRow.HandleVAT ->
                viewFactory.addVatRow(this, container) { viewModel.onHandleVatSelected(transactionId) }
            is TransactionDetailsRow.UploadReceipt -> viewFactory.addUploadReceiptRow(this, container, row) {}
            is TransactionDetailsRow.DeferredPayment ->
                viewFactory.addDeferredPaymentRow(this, container, row) { viewModel.onDeferredPayment(transactionId) }
            is TransactionDetailsRow.OptimizedPayment ->
                viewFactory.addOptimizedPaymentRow(this, container, row) { viewModel.onOptimizedPayment(it) }
            is TransactionDetailsRow.Promo -> viewFactory.addPromoRow(this, container, row)
            is TransactionDetailsRow.GlobalOperation -> viewFactory.addGlobalOperationRow(this, container, row) {}
            is TransactionDetailsRow.GlobalCardRemittance -> viewFactory.addGlobalCardRemittanceRow(this, container, row)
            is TransactionDetailsRow.Action -> viewFactory.addActionRow(this, container, row) {}
            is TransactionDetailsRow.Location -> addLocation(row, color)
        }
    }

    private fun addLocation(row: TransactionDetailsRow.Location, color: ColorFactory) {
        // A freshly generated id gives each map its own container, so several location rows, or a
        // rebuild, never share one id.
        val mapContainer = FrameLayout(this).apply { id = View.generateViewId() }
        binding.transactionDetails.addView(mapContainer)
        val fragment = TransactionMapFragment()
        // commitNow adds the fragment synchronously, before setMerchantDetails is called on it.
        supportFragmentManager.beginTransaction().add(mapContainer.id, fragment).commitNow()
        fragment.setMerchantDetails(row.name, row.address, color, row.shouldShowHideButton, row.coordinates)
    }

    private fun onEffect(effect: TransactionDetailsEffect) {
        // A month shift only shows its error message, when there is one. A multiple
        // recategorization is carried out at once with isMultiple = true.
        when (effect) {
            is TransactionDetailsEffect.OpenWebDetailsView ->
                openWebView(effect.url, effect.title.interpret(this), effect.webViewType)
            is TransactionDetailsEffect.TransactionDownloaded ->
                if (effect.file == null) {
                    // A download without a file is shown as an error dialog; otherwise a toast
                    // gives the file's name.
                    showErrorDialog(this)
                } else {
                    Toast.makeText(this, effect.file.name, Toast.LENGTH_LONG).show()
                }
            is TransactionDetailsEffect.MonthShifted ->
                effect.errorMessage?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
            is TransactionDetailsEffect.MultipleRecategorization ->
                viewModel.performCategorization(transactionId, effect.categoryId, isMultiple = true)
            TransactionDetailsEffect.CategorizationError -> showErrorDialog(this)
            TransactionDetailsEffect.OpenVatManualEntryScreen, TransactionDetailsEffect.OpenVatSummaryScreen -> Unit
        }
    }

    companion object {
        const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
    }
}
