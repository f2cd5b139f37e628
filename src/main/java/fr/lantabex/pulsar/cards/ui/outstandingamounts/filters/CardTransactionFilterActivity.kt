/*
 * Android screen where the user edits card transaction filters (period, minimum and maximum
 * amount, start and end date) and hands them back to the calling screen. The incoming filters are
 * read from a parcelable intent extra and passed to an injected view model, which receives every
 * edit. The view model answers with effects: one returns a filter set and closes the screen, the
 * other shows or hides the amount error and enables or disables the apply button. Closing without
 * applying returns the incoming filters unchanged, and each date field opens a Material date
 * picker bounded by the other date.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.filters

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardTransactionsFilterActivityBinding
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.cards.ui.utils.addRadioButton
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.utils.date.DateRangeValidator
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.sdk.utils.date.toEpochMillis
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import fr.lantabex.pulsar.sdk.utils.extension.android.closeActivity
import fr.lantabex.pulsar.ui.utils.bindToScroll
import fr.lantabex.pulsar.ui.utils.readAmount

import java.time.LocalDate

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CardTransactionFilterActivity : MviActivity() {

    companion object {}

    override val menuResId: Int? = R.menu.card_transaction_filter_menu

    @Suppress("DEPRECATION")
    private val filtersArg: CardTransactionFilters by lazy<CardTransactionFilters> {
        val extras = intent?.extras
        val filters = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 ->
                extras.getParcelable("CARD_INTENT_TRANSACTIONS_FILTERS", CardTransactionFilters::class.java)
            else -> extras.get("CARD_INTENT_TRANSACTIONS_FILTERS") as? CardTransactionFilters
        }
        filters ?: error("Missing intent parameter for key: CARD_INTENT_TRANSACTIONS_FILTERS")
    }

    /**
     * Koin builds the view model with the incoming filters as its parameter, so the first use of
     * viewModel also resolves filtersArg.
     */
    private val viewModel: CardTransactionFilterViewModel by inject { parametersOf(filtersArg) }

    /**
     * Inflated on first access in onCreate and then reused. NONE skips locking, so it must only be
     * touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CardTransactionsFilterActivityBinding.inflate(layoutInflater)
    }

    private val radioButtonMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.radio_button_margin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
    }

    /**
     * Returns the filters the screen was opened with, so any edits not yet applied are dropped.
     */
    override fun onCloseRequested(): Boolean {
        returnFilters(filters = filtersArg)
        return true
    }

    @Suppress("LongMethod")
    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // The effect either returns the given filters or reports the amount check. An error shows
        // the label and disables the apply button, and a cleared error reverses both.
        observeEffect(viewModel) { effect ->
            when (effect) {
                is CardTransactionFilterEffect.OnCloseFiltersSelection -> returnFilters(effect.filters)

                is CardTransactionFilterEffect.OnAmountChecked -> {
                    binding.amountSortTextView.visibility = if (effect.isInError) View.VISIBLE else View.GONE
                    binding.applyButton.isEnabled = effect.isInError.not()
                }
            }
        }

        // Do not hide the dock
        binding.cardView.bindToScroll(binding.transactionFiltersScrollView)

        // Period
        binding.transactionAmountRadioGroup.removeAllViews()
        // Adds one radio button per IncurPeriod entry and pre-checks the one equal to the incoming
        // period. The callback forwards only the checked state, so unchecking a button never calls
        // updatePeriod.
        IncurPeriod.entries.forEach { period ->
            binding.transactionAmountRadioGroup.addRadioButton(period.title, radioButtonMargin, period == filtersArg.period) {
                if (it) {
                    viewModel.updatePeriod(period)
                }
            }
        }
        binding.applyButton.setOnClickListener { viewModel.applyFilters() }
        binding.transactionFiltersResetButton.setOnClickListener { viewModel.resetFilters() }

        // Amount
        binding.transactionAmountMinEditText.setup()
        // The field is filled before the watcher is attached, so this initial value does not reach
        // updateMinimumAmount. A null amount leaves the field empty.
        binding.transactionAmountMinEditText.setText(filtersArg.minimumAmount?.toString())
        binding
            .transactionAmountMinEditText
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                        /* Nothing */
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        /* Nothing */
                    }

                    // After every change, the whole field is re-read through readAmount and sent
                    // to the view model.
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.updateMinimumAmount(binding.transactionAmountMinEditText.readAmount())
                    }
                }
            )
        binding.transactionAmountMaxEditText.setup()
        binding.transactionAmountMaxEditText.setText(filtersArg.maximumAmount?.toString())
        binding
            .transactionAmountMaxEditText
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                        /* Nothing */
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        /* Nothing */
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Same flow as the minimum field, feeding updateMaximumAmount.
                        viewModel.updateMaximumAmount(binding.transactionAmountMaxEditText.readAmount())
                    }
                }
            )

        // Date
        binding.transactionPeriodEditText.setText(filtersArg.startDate?.format(DateFormatter.shortDateFormatter))
        binding.transactionPeriodEditText.setOnClickListener { binding.onStartDateClick() }
        // keywordsEditText holds the end date, and transactionPeriodEditText holds the start date.
        binding.keywordsEditText.setText(filtersArg.endDate?.format(DateFormatter.shortDateFormatter))
        binding.keywordsEditText.setOnClickListener { binding.onEndDateClick() }
    }

    /**
     * Puts the filters under the same key used for the input, sets result code 18 and closes the
     * screen.
     */
    private fun returnFilters(filters: CardTransactionFilters?) {
        Intent().apply {
            putExtra("CARD_INTENT_TRANSACTIONS_FILTERS", filters)
        }.also {
            setResult(18, it)
            closeActivity()
        }
    }

    /**
     * The picker opens on the current start date, and its latest allowed date is the current end
     * date. The field text and the view model are updated only when a date is confirmed.
     */
    private fun CardTransactionsFilterActivityBinding.onStartDateClick() {
        showDatePicker(
            selectedDate = viewModel.currentFilters.startDate,
            minDate = null,
            maxDate = viewModel.currentFilters.endDate
        ) { date ->
            transactionPeriodEditText.setText(date.format(DateFormatter.shortDateFormatter))
            viewModel.updateStartDate(date)
        }
    }

    /**
     * Mirrors the start picker. The current start date becomes the earliest allowed end date.
     */
    private fun CardTransactionsFilterActivityBinding.onEndDateClick() {
        showDatePicker(
            selectedDate = viewModel.currentFilters.endDate,
            minDate = viewModel.currentFilters.startDate,
            maxDate = null
        ) { date ->
            keywordsEditText.setText(date.format(DateFormatter.shortDateFormatter))
            viewModel.updateEndDate(date)
        }
    }

    private fun showDatePicker(
        selectedDate: LocalDate?,
        minDate: LocalDate?,
        maxDate: LocalDate?,
        onClick: (LocalDate) -> Unit
    ) {
        val today = LocalDate.now()
        // With no date chosen yet, the picker opens on and preselects today.
        val currentSelectedDate = selectedDate ?: today

        val calendarConstraints = CalendarConstraints
            .Builder()
            .setOpenAt(currentSelectedDate.toEpochMillis())
            .apply {
                // A missing bound leaves that side of the calendar open for navigation.
                minDate?.let { setStart(it.toEpochMillis()) }
                maxDate?.let { setEnd(it.toEpochMillis()) }
            }
            .setValidator(
                DateRangeValidator(
                    start = (minDate ?: today.minusMonths(2L)).toEpochMillis(),
                    end = (maxDate ?: today.plusMonths(2L)).toEpochMillis()
                )
            )
            .build()

        MaterialDatePicker
            .Builder
            .datePicker()
            .setSelection(currentSelectedDate.toEpochMillis())
            .setCalendarConstraints(calendarConstraints)
            .build()
            .apply {
                // Only the positive button fires. The selected epoch millis are turned back into a
                // LocalDate for the caller's callback.
                addOnPositiveButtonClickListener { onClick(it.toLocalDate()) }
            }.show(supportFragmentManager, null)
    }
}
