/*
 * Shows a card's outstanding amounts and its transaction list, driven by an MVI view model.
 * onCreateComplete inflates the binding, subscribes to state and effects, then starts the view
 * model. A DisplayCard state fills the header, wires the search and filter controls and requests a
 * forced, unfiltered load. A DisplayTransactions state maps each model to a row adapter once the
 * progress bar stops. Navigation arrives as effects, and the filter screen's result reloads
 * transactions with the returned filters.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardOutstadingAmountsActivityBinding
import fr.lantabex.pulsar.cards.ui.controller.CardNavigationHelper
import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailAdapter
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionModel
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionSectionHeaderAdapter
import fr.lantabex.pulsar.sdk.domain.model.amount.FormatParameters
import fr.lantabex.pulsar.sdk.domain.model.amount.Sign
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import fr.lantabex.pulsar.ui.adapters.SearchNoResultItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setOptionalText
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardOutstandingAmountsActivity : MviActivity() {
    /**
     * Backed by viewBindingLazy, declared at the end of the class, so inflation happens on first
     * access, which setContentView in onCreateComplete triggers.
     */
    private val binding: CardOutstadingAmountsActivityBinding
        get() = viewBindingLazy.value

    private val viewModel: CardOutstandingAmountsViewModel
        get() = viewModelLazy.value

    /**
     * One adapter lives for the whole activity; each transactions render replaces its rows through
     * setItems.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    //region Filters
    private val filtersLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 18) {
            // Reached only when the result code is 18; missing result data or a missing extra
            // falls back to a default CardTransactionFilters, so a reload still happens.
            val filters: CardTransactionFilters = result.data?.let {
                // API 33 and above use the typed lookup; older versions read an untyped Parcelable
                // and use a safe cast, which yields null on a type mismatch.
                if (Build.VERSION.SDK_INT >= 33) it.getParcelableExtra(
                    "CARD_INTENT_TRANSACTIONS_FILTERS",
                    CardTransactionFilters::class.java
                ) else it.getParcelableExtra<Parcelable>("CARD_INTENT_TRANSACTIONS_FILTERS") as? CardTransactionFilters
            } ?: CardTransactionFilters()
            viewModel.loadTransactions(filters)
        }
    }

    private fun onFilterButtonClick(view: View) {
        viewModel.onFilterClicked()
    }
    //endregion

    //region Rendering
    private fun renderCard(card: CardUiModel) {
        title = card.productLabel.interpret(this)
        binding.run {
            // The detail line combines holder name, last PAN digits and formatted expiry date into
            // one string resource.
            labelText.text = getString(R.string.card_outstanding_amounts_card_details, card.holder.holderName, card.lastPanNumbers(), card.formattedExpirationDate.interpret(
                this@CardOutstandingAmountsActivity))

            // A null current outstanding hides amountText, dateText and balanceText together.
            val outstanding = card.currentOutstandingAmount
            amountText.isVisible = outstanding != null
            amountText.text = outstanding?.amount?.formatted(
                FormatParameters(
                    sign = Sign.FORCE_NEGATIVE
                )
            )

            // titleText shows only for a non-empty account name, and captionText follows the
            // account number the same way.
            titleText.isVisible = card.holder.accountName.isNotEmpty()
            valueText.setOptionalText(card.holder.accountName)
            captionText.isVisible = card.holder.accountNumber.isNotEmpty()
            subtitleText.setOptionalText(card.holder.accountNumber)

            // current outstanding amounts
            dateText.isVisible = outstanding != null
            // With no date, the format argument is an empty string, but dateText is hidden in that
            // case anyway.
            dateText.text = getString(R.string.card_outstanding_amounts_month, outstanding?.date?.format(DateFormatter.monthYearFormatter) ?: "")

            balanceText.isVisible = outstanding != null
            balanceText.text = outstanding?.amount?.formatted(
                FormatParameters(
                    sign = Sign.FORCE_NEGATIVE
                )
            )

            // next outstanding amounts
            val nextOutstanding = card.nextOutstandingAmount
            // Only a positive next amount shows dueText and statusText; a missing entry, a missing
            // amount or a value of 0 hides both.
            val hasNextOutstanding = nextOutstanding?.amount?.amount.orZero() > 0
            dueText.isVisible = hasNextOutstanding
            dueText.text = getString(R.string.card_outstanding_amounts_month, nextOutstanding?.date?.format(DateFormatter.monthYearFormatter) ?: "")
            statusText.isVisible = hasNextOutstanding
            statusText.text = nextOutstanding?.amount?.formatted(
                FormatParameters(
                    sign = Sign.FORCE_NEGATIVE
                )
            )

            // Reassigned on every DisplayCard render, always with the same adapter instance.
            recyclerView.adapter = adapter

            // Both callbacks forward the text, mapping null to an empty query. Submit returns
            // false, so SearchView's default submit handling still runs; change returns true to
            // mark it handled.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.onQueryChanged(query ?: "")
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.onQueryChanged(newText ?: "")
                    return true
                }
            })

            iconImage.setOnClickListener(this@CardOutstandingAmountsActivity::onFilterButtonClick)
        }
        // The spinner starts before the load, and renderTransactions stops it when rows arrive.
        binding.progressBar.startLoading()
        // Each card render reloads with default filters and forceLoad set.
        viewModel.loadTransactions(CardTransactionFilters(), forceLoad = true)
    }

    private fun renderTransactions(transactionModels: List<TransactionModel>, isFiltersActive: Boolean) {
        // The note is visible only while filters are active.
        binding.noteText.isVisible = isFiltersActive
        // Rows are built and swapped in inside the stopLoading callback.
        binding.progressBar.stopLoading {
            // One bound reference is shared by every detail row.
            val detailClickListener = viewModel::onTransactionClick
            val data = transactionModels.map {
                when (it) {
                    is TransactionModel.EmptyList               -> SearchNoResultItemAdapter(it)
                    is TransactionModel.TransactionSectionHeader -> TransactionSectionHeaderAdapter(it)
                    is TransactionModel.TransactionDetail        -> TransactionDetailAdapter(it, detailClickListener)
                }
            }
            adapter.setItems(data)
        }
    }
    //endregion

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupToolbar(true, true)

        observeState(viewModel) { state ->
            when (state) {
                is CardOutstandingAmountsState.DisplayCard          -> renderCard(state.card)
                is CardOutstandingAmountsState.DisplayTransactions  -> renderTransactions(state.transactionModels, state.isFiltersActive)
            }
        }

        observeEffect(viewModel) { effect ->
            when (effect) {
                is CardOutstandingAmountsEffect.GoToFilterSelection      -> CardNavigationHelper.openFilterSelection(this, filtersLauncher, effect.lastFiltersSelection)
                is CardOutstandingAmountsEffect.GoToTransactionDetails   -> CardNavigationHelper.openTransactionDetails(this, effect.transactionId)
            }
        }

        // Called last, after both observers are registered.
        viewModel.start()
    }

    /**
     * Created without synchronization; the binding is read only from this activity's callbacks.
     */
    private val viewBindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        CardOutstadingAmountsActivityBinding.inflate(layoutInflater)
    }

    private val viewModelLazy = viewModel<CardOutstandingAmountsViewModel>()
}
