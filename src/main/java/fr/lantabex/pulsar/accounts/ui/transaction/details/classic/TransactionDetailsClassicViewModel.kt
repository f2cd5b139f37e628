/*
 * Loads a single transaction through the use case and turns it into the screen state. It takes
 * either the account path or the card path, depending on the input. Inside execute it awaits the
 * Rx result and emits one TransactionDetailsOperationState holding a header and label/value rows.
 * Until that happens the state stays Empty.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.classic

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryClassicUseCase
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionLight
import fr.lantabex.pulsar.accountssdk.ui.model.AccountColoredAmount
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.date.formatDate
import kotlinx.coroutines.rx3.await

class TransactionDetailsClassicViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: TransactionHistoryClassicUseCase
) : BaseViewModel<State, Effect>(dispatcherProvider, Empty) {

    /**
     * Builds rows in a fixed order: description, additional info, complementary info, date, value
     * date, debit date. A row is dropped when its value is null or empty. For example, a
     * transaction with only a description and a date yields exactly two rows, in that order.
     */
    private fun getLabelDetails(transaction: TransactionLight): List<TransactionLabelDetail> {
        with(transaction) {
            val descriptionRow = R.string.transaction_detail_description to description
            val additionalInfoRow = R.string.transaction_detail_additional_info to additionalInfo
            val complementaryInfoRow = R.string.transaction_detail_complementary_info to complementaryInfo
            // Dates are formatted before the emptiness check, so a formatted result that is empty
            // also drops its row.
            val dateRow = R.string.transaction_detail_date to date?.formatDate()
            val valueDateRow = R.string.transaction_detail_value_date to valueDate?.formatDate()
            val debitDateRow = R.string.transaction_detail_debit_date to debitDate?.formatDate()
            return listOf(descriptionRow, additionalInfoRow, complementaryInfoRow, dateRow, valueDateRow, debitDateRow)
                .mapNotNull { pair ->
                    pair.second?.takeIf { it.isNotEmpty() }?.toStringFactory()?.let {
                        TransactionLabelDetail(stringFactoryOf(pair.first), it)
                    }
                }
        }
    }

    /**
     * The card path also needs incurPeriodCode; both paths pass the page and the transaction id to
     * the use case.
     */
    fun getDetails(input: TransactionDetailsOperationInput) {
        execute {
            val observable = when (input) {
                is TransactionDetailsOperationInput.Account -> {
                    useCase.fetchAccountDetailTransaction(input.id, input.page, input.transactionId)
                }
                is TransactionDetailsOperationInput.Card -> {
                    useCase.fetchCardDetailTransaction(
                        cardId = input.id,
                        incurPeriodCode = input.incurPeriodCode,
                        page = input.page,
                        id = input.transactionId
                    )
                }
            }
            // Suspends inside execute until the Rx source delivers the transaction.
            val transaction = observable.await()
            // A missing amount falls back to zero and a missing date to no text, so the header is
            // still built.
            val amount = transaction.amount ?: Amount()
            val date = transaction.date
            emitState(
                TransactionDetailsOperationState(
                    headerTitle = transaction.label?.takeIf { it.isNotEmpty() }?.toStringFactory()
                        ?: amount.toFormattedStringFactory(),
                    headerAmount = AccountColoredAmount(
                        amount = amount,
                        primaryColor = R.attr.amountPrimaryColor,
                        highlightColor = R.attr.amountHighlightColor,
                        secondaryColor = R.attr.amountPrimaryColor
                    ),
                    headerDate = date?.formatDate().orEmpty(),
                    content = getLabelDetails(transaction)
                )
            )
        }
    }
}
