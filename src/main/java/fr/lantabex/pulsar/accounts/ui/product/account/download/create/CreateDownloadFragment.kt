/*
 * Shows a form of download options built from rows that the view model sends, and hands each user
 * choice back to that view model. A loading state hides the list behind a progress bar, and a
 * result state rebuilds every row as an item adapter that opens a selection modal, date picker,
 * activity or checkbox. The submit button starts the download through the view model, which
 * answers with one-off effects: on success the produced file is opened in another app, and on
 * failure its message replaces the title in the error color.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.CreateDownloadFragmentBinding
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter.CreateDownloadOperationAdapter
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter.CreateDownloadPeriodAdapter
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter.CreateDownloadRow
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter.DownloadHistoryDateAdapter
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter.DownloadHistoryTypeAdapter
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.DateFormatType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.DecimalSeparateType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.FileType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.OperationsType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.SeparateType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.TypeItem
import fr.lantabex.pulsar.accounts.ui.product.account.download.selection.SelectionDownloadActivity
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodManager
import fr.lantabex.pulsar.sdk.R as SdkR
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.date.DateRangeValidator
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.date.toEpochMillis
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import fr.lantabex.pulsar.sdk.utils.extension.android.openFileInExternalApp
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.adapters.CheckItemAdapter
import fr.lantabex.pulsar.ui.adapters.LabelItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.addItemSpacingDecoration
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.colorAttr
import fr.lantabex.pulsar.ui.utils.dynamicallyUseElevation
import fr.lantabex.pulsar.ui.utils.showSelectionModal
import java.time.LocalDate
import java.time.LocalDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreateDownloadFragment : MviFragment(R.layout.create_download_fragment) {

    private val binding by fragmentViewBinding(CreateDownloadFragmentBinding::bind)

    /**
     * Koin resolves the view model with the fragment's cache directory as its parameter, so this
     * lazy value must first be read while the fragment is attached to a context.
     */
    private val viewModel: CreateDownloadViewModel by viewModel {
        parametersOf(requireContext().cacheDir)
    }

    /**
     * Created once with the fragment rather than with the view, then attached to the list in
     * onViewCreated; manageData replaces its whole item list on each result.
     */
    private val recyclerAdapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    override fun onResume() {
        super.onResume()
        // start runs on every resume, including when the user comes back from the account
        // selection activity opened by an Account row.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.list
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = recyclerAdapter
        // Each result swaps the full item list, and with no animator those swaps show without item
        // animations.
        recyclerView.itemAnimator = null

        // Spacing is added only around rows drawn with these three layouts.
        recyclerView.addItemSpacingDecoration(
            R.layout.download_history_section_item,
            R.layout.common_row_item,
            R.layout.download_history_top_item
        )

        binding.card.dynamicallyUseElevation(recyclerView)

        observeState(viewModel) {
            // Loading only hides the list; Result rebuilds all rows and also decides whether
            // submitting is allowed.
            when (it) {
                is CreateDownloadState.Loading -> showLoader()
                is CreateDownloadState.Result -> manageData(it.rows, it.isDateRangeValid)
            }
        }

        observeEffect(viewModel) {
            when (it) {
                is CreateDownloadEffect.OnDownloadSucceeded -> {
                    binding.submitButton.stopLoading(R.string.download_success)
                    requireActivity().openFileInExternalApp(it.file, "text/*")
                }

                is CreateDownloadEffect.OnDownloadFailed -> {
                    binding.submitButton.stopLoading(R.string.download_failure)
                    // The title, reset by onResetClicked before each attempt, now carries the
                    // failure message in the error color until the next submit.
                    binding.title.setText(it.message)
                    binding.title.setTextColor(colorAttr(R.attr.textColorError))
                }
            }
        }

        // Despite its name, onResetClicked is what starts the download.
        binding.submitButton.setOnClickListener { onResetClicked(it) }
    }

    /**
     * Maps each row kind to its adapter, then shows the list only once the progress bar has
     * hidden. isValidateEnabled comes from the state's isDateRangeValid.
     */
    private fun manageData(rows: List<CreateDownloadRow>, isValidateEnabled: Boolean) {
        val adapters = rows.map { row ->
            when (row) {
                is CreateDownloadRow.Section -> SectionItemAdapter(row)
                is CreateDownloadRow.Account -> LabelItemAdapter(row) {
                    // The extra flag and the modal animations below make the account selection
                    // open as a modal screen.
                    val intent = Intent(requireContext(), SelectionDownloadActivity::class.java)
                    intent.putExtra("EXTRA_MODAL_ACTIVITY", true)
                    startActivity(intent)
                    activity?.overridePendingTransition(SdkR.anim.modal_enter, SdkR.anim.modal_exit)
                }

                is CreateDownloadRow.FileType -> DownloadHistoryTypeAdapter(
                    model = row,
                    onTypeSelection = {
                        showTypeItemsSelection(
                            items = FileType.entries,
                            selectedItem = it,
                            onClick = viewModel::onTypeSelected
                        )
                    }
                )

                is CreateDownloadRow.DateFormatType -> DownloadHistoryTypeAdapter(
                    model = row,
                    onTypeSelection = {
                        showTypeItemsSelection(
                            items = DateFormatType.entries,
                            selectedItem = it,
                            onClick = viewModel::onTypeSelected
                        )
                    }
                )

                is CreateDownloadRow.SeparatorType -> DownloadHistoryTypeAdapter(
                    model = row,
                    onTypeSelection = {
                        showTypeItemsSelection(
                            items = SeparateType.entries,
                            selectedItem = it,
                            onClick = viewModel::onTypeSelected
                        )
                    }
                )

                is CreateDownloadRow.DecimalSeparatorType -> DownloadHistoryTypeAdapter(
                    model = row,
                    onTypeSelection = {
                        showTypeItemsSelection(
                            items = DecimalSeparateType.entries,
                            selectedItem = it,
                            onClick = viewModel::onTypeSelected
                        )
                    }
                )

                is CreateDownloadRow.OperationType -> CreateDownloadOperationAdapter(
                    model = row,
                    onOperationSelection = {
                        showTypeItemsSelection(
                            items = viewModel.operationsTypes(),
                            selectedItem = it,
                            onClick = viewModel::onTypeSelected
                        )
                    }
                )

                is CreateDownloadRow.StartDate -> DownloadHistoryDateAdapter(
                    model = row,
                    openCalendar = {
                        showDatePicker(row.date) { date -> viewModel.onStartDatePicked(date) }
                    }
                )

                is CreateDownloadRow.EndDate -> DownloadHistoryDateAdapter(
                    model = row,
                    openCalendar = {
                        showDatePicker(row.date) { date -> viewModel.onEndDatePicked(date) }
                    }
                )

                is CreateDownloadRow.PeriodSelection -> CreateDownloadPeriodAdapter(row) {
                    // Period changes go straight to the view model, which answers with a new
                    // state.
                    viewModel.onDateSelectionChanged(it)
                }

                is CreateDownloadRow.Receipt -> CheckItemAdapter(row) { _, isChecked ->
                    viewModel.onReceiptsChanged(isChecked)
                }
            }
        }
        // The list, the button state and the new items are applied inside the hide callback, so
        // they take effect when the loader is done hiding rather than immediately.
        binding.progressBar.hide {
            binding.list.visibility = View.VISIBLE
            binding.submitButton.isEnabled = isValidateEnabled
            recyclerAdapter.setItems(adapters)
        }
    }

    /**
     * The list leaves the layout (GONE) while loading; manageData makes it visible again.
     */
    private fun showLoader() {
        binding.list.visibility = View.GONE
        binding.progressBar.show()
    }

    /**
     * The clicked view is not used; the button is always the binding's submitButton.
     */
    private fun onResetClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.apply {
            title.setText(R.string.create_download_description)
            title.setTextColor(colorAttr(R.attr.textColorDefault))
            submitButton.startLoading()
        }

        // The result comes back later as an OnDownloadSucceeded or OnDownloadFailed effect, which
        // stops the button's loading state.
        viewModel.performHistoryDownload()
    }

    @Suppress("ReturnCount")
    private fun toDisplayText(checkedItem: TypeItem): String? {
        // Operation types show their localized label, combined with their value through
        // operation_type_with_value when they have one. Every other type shows its raw value,
        // which may be null.
        if (checkedItem is OperationsType) {
            val label = checkedItem.label
            if (checkedItem.value == null) {
                return label.interpret(requireContext())
            } else {
                val operationType = label.interpret(requireContext())
                return getString(R.string.operation_type_with_value, operationType, checkedItem.value ?: "")
            }
        }
        return checkedItem.value
    }

    private fun showDatePicker(selectedDate: LocalDate, onClick: (LocalDate) -> Unit) {
        val today = LocalDate.now()
        // The oldest selectable day is today minus the LONG historical depth in months, so the
        // picker covers that depth up to and including today.
        val before = today.minusMonths(PeriodManager.HistoricalDepth.LONG.months.toLong())
        val constraintsBuilderRange = CalendarConstraints.Builder()
        val dateValidator =
            DateRangeValidator(before.toEpochMillis(), today.toEpochMillis())

        // The calendar opens on today's month, can only be navigated between the two bounds, and
        // the validator disables days outside them.
        val constraintsBuilder = constraintsBuilderRange
            .setOpenAt(today.toEpochMillis())
            .setStart(before.toEpochMillis())
            .setEnd(today.toEpochMillis())
            .setValidator(dateValidator)
            .build()

        // The row's current date is preselected, converted to epoch millis as the picker expects.
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(selectedDate.toEpochMillis())
            .setCalendarConstraints(constraintsBuilder)
            .build()

        picker.addOnPositiveButtonClickListener {
            // The positive button delivers the selection as epoch millis, which is converted back
            // to a LocalDate before the row's callback gets it.
            val date = it.toLocalDate()
            onClick(date)
        }
        // The picker is shown without a tag through the parent fragment manager.
        picker.show(getParentFragmentManager(), null)
    }

    /**
     * Builds the modal's labels from toDisplayText, which drops items without text, and finds the
     * preselected entry by matching the row's current string. A click maps the modal's index back
     * into items and passes that TypeItem to onClick.
     */
    private fun showTypeItemsSelection(
        items: List<TypeItem>,
        selectedItem: String?,
        onClick: (TypeItem) -> Unit
    ) {
        showSelectionModal(
            requireContext(),
            items = items.mapNotNull { toDisplayText(it) },
            selectedItem = items.indexOf(
                items.find { searchName ->
                    val searchCode = searchName.let { if (it is OperationsType) it.code else it.value }
                    // Operation types are matched on code and all others on value. When nothing
                    // matches, find gives null and indexOf returns -1.
                    searchCode == selectedItem
                }
            ),
            onClick = { itemIndex ->
                onClick(items[itemIndex])
            }
        )
            .show()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun newInstance() = CreateDownloadFragment()
    }
}
