package fr.lantabex.pulsar.accounts.ui.product.account.download.create

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.orEmpty
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.domain.model.DownloadHistory
import fr.lantabex.pulsar.accounts.domain.repository.TransactionDownloadRepository
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionDownloadUseCase
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter.CreateDownloadRow
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.CreateDownloadContent
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.DateFormatType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.DecimalSeparateType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.FileType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.OperationsType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.SeparateType
import fr.lantabex.pulsar.accounts.ui.product.account.download.model.TypeItem
import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.FileDownloader
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.sdk.utils.date.DateManager
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.ui.adapters.IconData
import java.time.LocalDate
import kotlinx.coroutines.rx3.await

/**
 * VM dedicated to display downloads options like document type or period.
 * Also performs the history download
 */
internal class CreateDownloadViewModel(
    dispatcherProvider: DispatcherProvider,
    private val configuration: PulsarConfiguration,
    private val useCase: TransactionDownloadUseCase,
    private val repository: TransactionDownloadRepository,
    private val dateManager: DateManager,
    private val tagManager: TagManager,
    private val fileDownloader: FileDownloader
) : BaseViewModel<CreateDownloadState, CreateDownloadEffect>(
    dispatcherProvider,
    initialState = Empty
) {

    /**
     * While false, the start date follows the last download date and the date rows stay hidden if
     * one exists.
     */
    private var isCustomPeriod = false
    /**
     * This is assigned only in start(). operationsTypes() and every handler read it, so calling
     * them before start() throws UninitializedPropertyAccessException.
     */
    private lateinit var content: CreateDownloadContent

    /**
     * Entry point to start managing downloads
     */
    fun start() = execute {
        emitState(CreateDownloadState.Loading)

        val account = useCase.getSelectedAccount()
        // This mirrors the first entry built in operationsTypes(), so the initial selection
        // matches the picker's first item.
        val defaultOperationsType = OperationsType(
            label = stringFactoryOf(R.string.X2),
            value = null,
            code = account.downloadInfo?.operationsCode // to make the initial value equal to the first value of the list
        )

        // A null code gives a null id, which is passed as is to the repository lookup.
        val operationsType =
            defaultOperationsType.code?.toInt()
        val lastDate = repository.getLastDownloadDate(operationsType)
        // With no previous download the start is the first day of the current month. For example,
        // the 17th gives the 1st of the same month.
        val defaultStartDate = defaultStart(lastDate)

        content = CreateDownloadContent(
            startDate = defaultStartDate,
            endDate = dateManager.currentDateProvider().invoke(),
            operationsType = defaultOperationsType,
            account = account
        )
        val rows = manageSections()
        val isDataValid = isDateRangeValid()
        val result = CreateDownloadState.Result(rows, isDateRangeValid = isDataValid)
        emitState(result)
    }

    /**
     * Return the [OperationsType] containing the selectable operation types for the current account
     * This list depends on account data, thus it needs to be called AFTER VM initialization
     */
    fun operationsTypes(): List<OperationsType> {
        // The account-level entry has no oddBId, while each card entry carries its card id and its
        // own operations code.
        return listOf(
            OperationsType(
                label = stringFactoryOf(R.string.X2),
                value = null,
                code = content.account.downloadInfo?.operationsCode // to make the initial value equal to the first value of the list
            )
        ).plus(
            content.account.cards
                .map {
                    OperationsType(
                        label = it.label.toStringFactory(),
                        value = it.id,
                        code = it.operationsCode
                    )
                }
        )
    }

    /**
     * Called when the user is editing any configurable option item of the screen
     * (document type, delimiters, etc). At the end we request the screen to be redrawn
     * with to the new information.
     * Different use cases are possible depending on the [TypeItem] provided
     */
    fun onTypeSelected(typeItem: TypeItem) = execute {
        // Other TypeItem subtypes leave the content unchanged, but the screen is still redrawn.
        content = when (typeItem) {
            is FileType -> content.copy(fileType = typeItem)
            is DateFormatType -> content.copy(dateFormatType = typeItem)
            is SeparateType -> content.copy(separateType = typeItem)
            is DecimalSeparateType -> content.copy(decimalSeparateType = typeItem)
            is OperationsType -> content.copy(operationsType = typeItem)
            else -> content
        }

        if (typeItem is OperationsType && !isCustomPeriod) {
            val lastDate = repository.getLastDownloadDate(operationsTypeId())
            content = content.copy(startDate = defaultStart(lastDate))
        }

        val rows = manageSections()
        val dateError = isDateRangeValid()

        val state = CreateDownloadState.Result(rows, isDateRangeValid = dateError)
        emitState(state)
    }

    /**
     * Called when the user chooses a start period composed by a set of dates or just a date.
     */
    fun onDateSelectionChanged(isCustom: Boolean) = execute {
        isCustomPeriod = isCustom

        // Only the start date is reset here. The end date keeps any value the user picked.
        if (!isCustomPeriod) {
            // We erase the value input by user while selecting a custom period
            // when he goes back to the default 'latest date since last transfer'
            val operationsType = operationsTypeId()
            val lastDate = repository.getLastDownloadDate(operationsType)
            val defaultStartDate = defaultStart(lastDate)
            content = content.copy(startDate = defaultStartDate)
        }

        val rows = manageSections()
        val dateError = isDateRangeValid()

        val state = CreateDownloadState.Result(rows, isDateRangeValid = dateError)
        emitState(state)
    }

    /**
     * Called when user selects a new start date from the calendar picker.
     * Upon validation, the screen is redrawn and prompt the user if the selected date interval
     * if valid or not
     */
    fun onStartDatePicked(date: LocalDate) = execute {
        // Picking a date does not change isCustomPeriod; only onDateSelectionChanged does.
        content = content.copy(startDate = date)
        updateStateAfterDateSelection()
    }

    /**
     * Called when user selects a new end date from the calendar picker.
     * Upon validation, the screen is redrawn and prompt the user if the selected date interval
     * if valid or not
     */
    fun onEndDatePicked(date: LocalDate) = execute {
        content = content.copy(endDate = date)
        updateStateAfterDateSelection()
    }

    /**
     * Ask to redraw the screen to display or hide the dates rows according to specified begin period.
     * It'll also specify if the selected period can be used.
     */
    private suspend fun updateStateAfterDateSelection() {
        val isDateValid = isDateRangeValid()
        // dateError is set only here. Other handlers keep whatever error was last stored, and it
        // must be assigned before manageSections() because the date rows read it.
        content = content.copy(dateError = if (!isDateValid) R.string.V2 else null)
        val rows = manageSections()
        val state = CreateDownloadState.Result(rows, isDateRangeValid = isDateValid)
        emitState(state)
    }

    /**
     * Ask to redraw the screen to display or hide the receipts row while including the previous state.
     */
    fun onReceiptsChanged(areIncluded: Boolean) = execute {
        content = content.copy(areReceiptsIncluded = areIncluded)
        val rows = manageSections()
        val dateError = isDateRangeValid()

        val state = CreateDownloadState.Result(rows, isDateRangeValid = dateError)
        emitState(state)
    }

    /**
     * Send the download request to the BApi.
     * If the request fails an error effect is sent to the screen
     */
    fun performHistoryDownload() = execute({
        val downloadHistory = DownloadHistory(content)
        val downloadUrl = repository.getRequestDownloadUrl(downloadHistory)

        // On success, this returns the downloaded file,
        // this value will be sent to the UI in order to open documents through a specific intent
        val mainUri = fileDownloader
            .download(downloadUrl, content.getFileName(), true)
            .await()

        // We don't need anymore the previous state of the screen
        // since it won't be used after the download.
        repository.clearHistoryCache()

        // The rows are rebuilt after the cache is cleared, so the repository values they use are
        // read again.
        val rows = manageSections()
        val dateError = isDateRangeValid()

        val state = CreateDownloadState.Result(rows, isDateRangeValid = dateError)
        emitState(state)

        tagManager.trackEvent("comptes_application_Clickevent_comptes_detail_onglethistoriqueevent145")
        // The effect is sent only after the download, the cache clear and the state update have
        // all completed.
        sendEffect(CreateDownloadEffect.OnDownloadSucceeded(mainUri))
    }, { throwable ->
        tagManager.trackError("comptes_application_Clickevent_comptes_detail_onglethistoriqueevent32", throwable)

        // P2 is shown only for a BAPIException carrying the no-transaction message. Every other
        // failure, including download or network errors, gets Q2.
        val errorMessage =
            if (throwable is BAPIException && isNoTransactionError(throwable)) {
                R.string.P2
            } else R.string.Q2

        sendEffect(CreateDownloadEffect.OnDownloadFailed(errorMessage))
    })

    private fun isNoTransactionError(exception: BAPIException): Boolean {
        // Null errors and an empty list both end as false through orFalse(). Only a non-empty list
        // can match.
        return exception.errors?.let { errors ->
            if (errors.isNotEmpty()) {
                // This is an exact string match, so any change in case, accent or wording from the
                // server falls through to the generic message.
                errors.any { it.message == NO_TRANSACTION_TO_PRINT }
            } else null
        }.orFalse()
    }

    private fun operationsTypeId(): Int? {
        return content.operationsType?.code?.toInt()
    }

    /**
     * Rows are ordered account, file, then options. Entries may be null because the receipt and
     * operation rows are optional.
     */
    private suspend fun manageSections(): List<CreateDownloadRow> {
        val sections =
            manageAccountSection() + fileRows() + manageOptionsSection()
        return sections.filterNotNull()
    }

    /**
     * Checks if selected dates are correctly set
     */
    private fun isDateRangeValid(): Boolean {
        // Equal dates count as valid, so a single-day range is allowed. Only a start after the end
        // is rejected.
        return content.startDate == content.endDate || content.startDate.isBefore(content.endDate)
    }

    private suspend fun manageOptionsSection(): List<CreateDownloadRow?> {
        val operationsTypeId = operationsTypeId()
        val lastDownloadDate = repository.getLastDownloadDate(operationsTypeId)

        val optionsSection = mutableListOf<CreateDownloadRow?>()

        optionsSection.add(
            CreateDownloadRow.Section(
                title = stringFactoryOf(R.string.Z2)
            )
        )

        optionsSection.add(manageReceipts())

        optionsSection.add(operationRow())

        // The period choice needs a last download date, because its text starts from that date.
        if (lastDownloadDate != null) {
            val periodText = formatPeriod(lastDownloadDate)
            optionsSection.add(CreateDownloadRow.PeriodSelection(periodText, isCustomPeriod))
        }

        // With no previous download there is no default period to offer, so the date pickers are
        // always shown in that case.
        if (isCustomPeriod || lastDownloadDate == null) {
            optionsSection.add(
                CreateDownloadRow.StartDate(
                    content.startDate,
                    error = content.dateError
                )
            )
            optionsSection.add(
                CreateDownloadRow.EndDate(
                    content.endDate,
                    error = content.dateError
                )
            )
        }

        val formatRows = formatRows()
        optionsSection.addAll(formatRows)

        return optionsSection.toList()
    }

    /**
     * The operation type choice only matters when the account has cards. Otherwise the
     * account-level entry is the only possible value and the row is left out.
     */
    private fun operationRow(): CreateDownloadRow.OperationType? = if (content.account.cards
            .isNotEmpty()
    ) {
        CreateDownloadRow.OperationType(
            label = content.operationsType?.label.orEmpty(),
            cardLabel = content.operationsType?.value,
            code = content.operationsType?.code,
            hint = R.string.Y2
        )
    } else {
        null
    }

    private suspend fun manageReceipts(): CreateDownloadRow.Receipt? {
        val selectedAccount = useCase.getSelectedAccount()

        // && binds tighter than ||, so this reads (private flag && private account) || (pro flag
        // && pro account). A feature flag only counts for its own account kind.
        val isIncluded =
            configuration.isFeatureEnabled(
                AccountsFeatures.ENABLE_VAT_RECEIPT_FOR_PRIVATE
            ) && !selectedAccount.isPro ||
                    configuration.isFeatureEnabled(
                        AccountsFeatures.ENABLE_VAT_RECEIPT_FOR_PRO
                    ) && selectedAccount.isPro

        return if (isIncluded) {
            CreateDownloadRow.Receipt(isChecked = content.areReceiptsIncluded)
        } else {
            null
        }
    }

    private fun formatRows(): List<CreateDownloadRow> {
        // The date format and separator options apply only to Excel CSV output. For other file
        // types these rows are dropped.
        val rows = if (content.isExcelCsv) {
            // only when excel is enabled
            listOf(
                // date format of csv file
                CreateDownloadRow.DateFormatType(
                    content.dateFormatType.value,
                    R.string.K2
                ),

                // value separator of csv file
                CreateDownloadRow.SeparatorType(
                    content.separateType.value,
                    R.string.R2
                ),

                // decimal separator of csv file
                CreateDownloadRow.DecimalSeparatorType(
                    content.decimalSeparateType.value,
                    R.string.M2
                )
            )
        } else {
            emptyList()
        }
        return rows
    }

    private fun fileRows(): List<CreateDownloadRow> {
        return listOf(
            CreateDownloadRow.Section(
                title = stringFactoryOf(R.string.U2)
            ),

            // file format
            CreateDownloadRow.FileType(content.fileType.value, R.string.S2)
        )
    }

    private suspend fun manageAccountSection(): List<CreateDownloadRow> {
        val selectedAccount = useCase.getSelectedAccount()

        return listOf(
            CreateDownloadRow.Section(
                title = stringFactoryOf(R.string.I2)
            ),

            // account row
            CreateDownloadRow.Account(
                title = stringFactoryOf(
                    R.string.H2,
                    selectedAccount.label,
                    selectedAccount.number.orEmpty(),
                    selectedAccount.holder.orEmpty()
                ),
                iconData = if (useCase.getAccountSelectionDone()) IconData() else null,
                isEnabled = useCase.getAccountSelectionDone()
            )
        )
    }

    /**
     * @return the default start date chosen by default
     */
    private fun defaultStart(lastDownloadDate: LocalDate?): LocalDate {
        // If the document has already been downloaded, we get the last download date previously stored
        // to make the start date equal to the date of that previous download
        return lastDownloadDate
            ?: dateManager.currentDateProvider()
                .invoke()
                .withDayOfMonth(
                    1
                ) // else (we didn't download anything yet) the start date is the first day of the current month
    }

    /**
     * The period runs from the last download date to today, with both ends formatted the same way.
     */
    private fun formatPeriod(startingDate: LocalDate): StringFactory = stringFactoryOf(
        R.string.L2,
        startingDate.format(DateFormatter.shortDateFormatter),
        dateManager.currentDateProvider()
            .invoke()
            .format(DateFormatter.shortDateFormatter)
    )

    companion object {
        private const val NO_TRANSACTION_TO_PRINT = "Aucune transaction à imprimer"
    }
}
