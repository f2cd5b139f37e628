/*
 * Lets the user edit a money-request filter (statuses plus an after/before date range) and hands
 * it back to the launching screen as an activity result. onCreateComplete seeds selectedStatuses,
 * startDate and endDate from the incoming filter extra, then restores the chips and date fields
 * from them, so readFilterFromIntent must run first. Chip clicks and date-picker confirmations
 * mutate those three fields, and the picked dates are also copied into the view model.
 * submitFilter packs the fields into a new filter on the same intent with RESULT_OK, while back
 * navigation returns RESULT_CANCELED.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.filter

import fr.lantabex.pulsar.sdk.utils.date.toEpochMillis
import fr.lantabex.pulsar.sdk.utils.date.formatDate
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMoneyRequestFilterActivityBinding
import fr.lantabex.pulsar.transfer.domain.model.wero.RequestStatus
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequestFilter
import fr.lantabex.pulsar.ui.utils.addThrottledClickListener
import fr.lantabex.pulsar.ui.utils.bindToScroll
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

class WeroMoneyRequestFilterActivity : MviActivity() {

    /**
     * NONE skips synchronization; the binding is only reached from lifecycle and click callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransferWeroMoneyRequestFilterActivityBinding.inflate(layoutInflater)
    }

    override val menuResId: Int = R.menu.transfer_wero_filter_menu

    private val viewModel: WeroMoneyRequestFilterViewModel by viewModel()

    /**
     * Edited by chip clicks and cleared by resetFilters; its contents become the submitted
     * filter's statuses.
     */
    private val selectedStatuses = mutableListOf<RequestStatus>()

    /**
     * startDate is the filter's afterDate and is shown in amountInput; endDate is the beforeDate
     * and is shown in searchInput.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    /**
     * Resolved on first access in onCreateComplete; a missing or non-string extra makes both
     * branches yield null, so error throws IllegalStateException and creation fails.
     */
    private val pageLoadTag: String by lazy {
        val key = "TRANSFER_WERO_FILTER_PAGE_LOAD_TAG"
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getString(key)
            } else {
                extras.get(key) as? String
            }
        } ?: error("Missing intent parameter for key: $key")
    }
    private val clickEventTag: String by lazy {
        val key = "TRANSFER_WERO_FILTER_CLICK_EVENT_TAG"
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getString(key)
            } else {
                extras.get(key) as? String
            }
        } ?: error("Missing intent parameter for key: $key")
    }

    /**
     * Finishes without touching the intent, so the caller keeps its previous filter.
     */
    override fun handleBackPressed(): Boolean {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()

        readFilterFromIntent()

        restoreStatusChips()
        setupStatusChipListeners()
        setDatePickerListener()

        binding.secondButton.setOnClickListener {
            submitFilter()
        }

        binding.firstButton.setOnClickListener {
            resetFilters()
        }

        binding.card.bindToScroll(binding.scrollView)
        // Accessing pageLoadTag here is what enforces its required intent extra.
        tagManager.trackEvent(pageLoadTag)
    }

    private fun readFilterFromIntent() {
        // On API 33+ the typed overload is used, while older versions cast the untyped result; an
        // absent or mismatched extra falls back to a default filter.
        val filter = (
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("TRANSFER_WERO_REQUEST_MONEY_FILTER", WeroMoneyRequestFilter::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("TRANSFER_WERO_REQUEST_MONEY_FILTER") as? WeroMoneyRequestFilter
            }
            ) ?: WeroMoneyRequestFilter()

        // Clearing first keeps a repeated call from appending duplicate statuses.
        selectedStatuses.clear()
        selectedStatuses.addAll(filter.statuses)
        startDate = filter.afterDate
        endDate = filter.beforeDate
    }

    private fun restoreStatusChips() {
        binding.chipOne.isChecked = selectedStatuses.contains(RequestStatus.APPROVED)
        binding.chipTwo.isChecked = selectedStatuses.contains(RequestStatus.NOT_APPROVED)
        binding.chipThree.isChecked = selectedStatuses.contains(RequestStatus.CANCELED)
        binding.chipFour.isChecked = selectedStatuses.contains(RequestStatus.REFUSED)
        binding.chipFive.isChecked = selectedStatuses.contains(RequestStatus.EXPIRED)
    }

    private fun resetFilters() {
        // Clearing the group unchecks chips without firing their click listeners, which is why
        // selectedStatuses is cleared separately below.
        binding.chipGroup.clearCheck()
        binding.searchInput.setText("")
        binding.amountInput.setText("")

        startDate = null
        endDate = null
        selectedStatuses.clear()
    }

    private fun setDatePickerListener() {
        binding.amountInput.setText(startDate?.formatDate())

        binding.amountInput.addThrottledClickListener {
            // The status dates are stored as LocalDate and converted to epoch millis for the
            // picker constraints.
            val minDate = endDate?.let { _endDate ->
                DateValidatorPointBackward.before(_endDate.toEpochMillis())
            }
            // When endDate is set, the validator only accepts days before it.
            showDatePicker(minDate, viewModel.beforeDate) {
                startDate = it
                binding.amountInput.setText(startDate?.formatDate())
                viewModel.afterDate = it
            }
        }

        binding.searchInput.setText(endDate?.formatDate())

        binding.searchInput.setOnClickListener {
            // When startDate is set, the validator only accepts days from it onward.
            val maxDate = startDate?.let { _startDate ->
                DateValidatorPointForward.from(_startDate.toEpochMillis())
            }

            showDatePicker(maxDate, viewModel.afterDate) {
                endDate = it
                binding.searchInput.setText(endDate?.formatDate())
                viewModel.beforeDate = it
            }
        }
    }

    private fun setupStatusChipListeners() {
        binding.chipOne.setListener(RequestStatus.APPROVED)
        binding.chipTwo.setListener(RequestStatus.NOT_APPROVED)
        binding.chipThree.setListener(RequestStatus.CANCELED)
        binding.chipFour.setListener(RequestStatus.REFUSED)
        binding.chipFive.setListener(RequestStatus.EXPIRED)
    }

    private fun Chip.setListener(requestStatus: RequestStatus) {
        setOnClickListener {
            // On a checkable Chip the checked state has already flipped when the click listener
            // runs, so isChecked reflects the new state. The status is added only when its chip is
            // checked and the status is not yet listed; any other click removes it, so the list
            // holds each status at most once.
            if (isChecked && requestStatus !in selectedStatuses) {
                selectedStatuses.add(requestStatus)
            } else {
                selectedStatuses.remove(requestStatus)
            }
        }
    }

    private fun showDatePicker(
        validator: CalendarConstraints.DateValidator?,
        selectionDate: LocalDate,
        updateDateFilter: (LocalDate) -> Unit
    ) {
        // The calendar opens on the current month whatever the selection is.
        val newValidator = CalendarConstraints
            .Builder()
            .setOpenAt(LocalDate.now().toEpochMillis())

        validator?.let(newValidator::setValidator)

        MaterialDatePicker.Builder.datePicker()
            .setSelection(selectionDate.toEpochMillis())
            .setCalendarConstraints(newValidator.build())
            .build()
            .apply {
                // The picker reports the chosen day as UTC midnight in millis, so converting with
                // a UTC offset keeps the same calendar day. For example, 86_400_000 becomes 86_400
                // seconds, which is 1970-01-02.
                addOnPositiveButtonClickListener { date ->
                    updateDateFilter(date.toDateTimeOrNow().toLocalDate())
                }
            }
            .show(supportFragmentManager, null)
    }

    // Converts a picker selection in UTC milliseconds, falling back to the current time when absent
    private fun Long?.toDateTimeOrNow(): LocalDateTime =
        this?.let { LocalDateTime.ofEpochSecond(it / 1000, 0, ZoneOffset.UTC) } ?: LocalDateTime.now()

    private fun submitFilter() {
        tagManager.trackEvent(clickEventTag)
        // Reusing the launching intent means the tag extras travel back with the result alongside
        // the new filter.
        intent.putExtra(
            "TRANSFER_WERO_REQUEST_MONEY_FILTER",
            WeroMoneyRequestFilter(
                statuses = selectedStatuses,
                afterDate = startDate,
                beforeDate = endDate
            )
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
