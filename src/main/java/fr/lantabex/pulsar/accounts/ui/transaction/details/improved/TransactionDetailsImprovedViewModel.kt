/*
 * Loads one transaction by id and turns it into the state for a transaction details screen.
 * getDetails runs inside execute and awaits the transaction from the history use case. When the
 * transaction has a net amount, it then awaits the accounting-date sort preference and emits a
 * Data state; otherwise it emits an Error. The Data state combines a header, a category and a list
 * of sections built by manageContent. The category's label comes from the transaction type, and
 * its id is the transaction's icon resource, which also picks the main color. The state starts as
 * Loading and changes only through emitState.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.improved

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryImprovedUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.UserFunctionalPreferencesUseCase
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionCategory
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsHeader
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsState
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.buildTransactionDetails
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addChequeSlipSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addDatesSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addForeignSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addIssuedDebitCreditorSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addIssuedDebitDebtorSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addMandateSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addMoreInfoSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addOperationSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addReceivedDebitCreditorSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addReceivedDebitDebtorSection
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.AndroidResourceWrapper
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import kotlinx.coroutines.rx3.await

class TransactionDetailsImprovedViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: TransactionHistoryImprovedUseCase,
    private val userFunctionalPreferencesUseCase: UserFunctionalPreferencesUseCase,
    private val resourceWrapper: AndroidResourceWrapper,
) : BaseViewModel<TransactionDetailsState, Effect>(
    dispatcherProvider,
    initialState = TransactionDetailsState.Loading
) {

    /**
     * Maps the transaction type to a string resource id and wraps it in a StringFactory. Several
     * types choose an "in" or "out" label by the sign of the amount, so a zero or missing net
     * amount counts as outgoing. For example, a CardRefund with an amount of 0 gets the refund-out
     * label.
     */
    private fun buildTypeLabel(transaction: TransactionImproved): StringFactory {
        val type = transaction.type
        val labelId = when (type) {
            TransactionType.DirectDebitIn -> R.string.transaction_type_direct_debit_in
            // A DirectDebitOut with a positive amount reuses the direct-debit-in label, so only a
            // non-positive amount shows the out label.
            TransactionType.DirectDebitOut -> if (transaction.isPositiveAmount()) {
                R.string.transaction_type_direct_debit_in
            } else {
                R.string.transaction_type_direct_debit_out
            }

            TransactionType.CardRefund -> if (transaction.isPositiveAmount()) {
                R.string.transaction_type_card_refund_in
            } else {
                R.string.transaction_type_card_refund_out
            }

            TransactionType.CardPaymentOut -> R.string.transaction_type_card_payment_out
            TransactionType.CardPaymentIn -> R.string.transaction_type_card_payment_in
            TransactionType.ChequeDeposit -> R.string.transaction_type_cheque_deposit
            TransactionType.ChequeIssued -> R.string.transaction_type_cheque_issued
            // The internal and external transfer variants share the generic transfer label of
            // their direction.
            TransactionType.TransferOut, TransactionType.TransferOutInternal, TransactionType.TransferOutExternal -> R.string.transaction_type_transfer_out
            TransactionType.TransferIn, TransactionType.TransferInInternal, TransactionType.TransferInExternal -> R.string.transaction_type_transfer_in
            TransactionType.MoneyWithdrawal -> R.string.transaction_type_money_withdrawal
            TransactionType.MoneyDeposit -> R.string.transaction_type_money_deposit
            TransactionType.RecoveredBillOfExchange -> if (transaction.isPositiveAmount()) {
                R.string.transaction_type_recovered_bill_of_exchange_in
            } else {
                R.string.transaction_type_recovered_bill_of_exchange_out
            }

            TransactionType.DomiciliedBills -> if (transaction.isPositiveAmount()) {
                R.string.transaction_type_domiciled_bills_in
            } else {
                R.string.transaction_type_domiciled_bills_out
            }

            TransactionType.ChargesAndReversals -> if (transaction.isPositiveAmount()) {
                R.string.transaction_type_charges_and_reversals_in
            } else {
                R.string.transaction_type_charges_and_reversals_out
            }

            // Loans in both directions share one label, with no check on the amount's sign.
            TransactionType.LoanOut, TransactionType.LoanIn -> R.string.transaction_type_loan
            TransactionType.Others -> if (transaction.isPositiveAmount()) {
                R.string.transaction_type_others_in
            } else {
                R.string.transaction_type_others_out
            }
        }

        return stringFactoryOf(labelId)
    }

    /**
     * The category id holds the transaction's icon resource, as set in getDetails. That same value
     * is passed to the resource wrapper to obtain the color factory.
     */
    private fun buildCategoryColor(category: TransactionCategory) =
        resourceWrapper.getColorFactory(category.id)

    /**
     * The check is strictly greater than zero, so an amount of 0 is not positive. A null netAmount
     * also yields false through orFalse.
     */
    private fun TransactionImproved.isPositiveAmount(): Boolean {
        return netAmount?.let { it.amount > 0 }.orFalse()
    }

    /**
     * The order of the calls inside the builder sets the order of the sections: dates, more info
     * and operation come first, then any type-specific sections, then the foreign section last.
     */
    private fun manageContent(
        transaction: TransactionImproved,
        isSortedByAccountingDate: Boolean,
    ) = buildTransactionDetails {
        // The user's accounting-date sort preference is passed through only to the dates section.
        addDatesSection(transaction, isSortedByAccountingDate)
        addMoreInfoSection(transaction, transaction.card)
        addOperationSection(transaction)
        // Only cheque deposits and the two direct debit types add extra sections. Every other type
        // gets just the common ones.
        when (transaction.type) {
            TransactionType.ChequeDeposit -> addChequeSlipSection(transaction)
            TransactionType.DirectDebitIn -> {
                addIssuedDebitDebtorSection(transaction)
                addIssuedDebitCreditorSection(transaction)
            }

            TransactionType.DirectDebitOut -> {
                addReceivedDebitCreditorSection(transaction)
                addReceivedDebitDebtorSection(transaction)
                addMandateSection(transaction)
            }

            else -> Unit
        }
        addForeignSection(transaction)
    }

    /**
     * Each call emits at most one state through emitState: Data when a net amount exists, Error
     * when it is null.
     */
    fun getDetails(transactionId: String) {
        execute {
            val transaction = useCase.getTransaction(transactionId).await()
            // The preference is fetched only after the transaction arrives, and only when a net
            // amount exists. A null amount skips it and ends in an Error state wrapping an
            // IllegalStateException.
            transaction.netAmount?.let { amount ->
                val sortedByAccountingDate = userFunctionalPreferencesUseCase.getSortByAccountingDate().await()
                // The same category object feeds both mainColor and category, so the screen's
                // color and category always come from the same icon resource.
                TransactionCategory(
                    name = buildTypeLabel(transaction),
                    id = transaction.iconRes
                ).let {
                    // This screen offers no recategorization.
                    TransactionDetailsState.Data(
                        mainColor = buildCategoryColor(it),
                        header = TransactionDetailsHeader(transaction, amount),
                        category = it,
                        items = manageContent(
                            transaction,
                            isSortedByAccountingDate = sortedByAccountingDate
                        ),
                        isRecategorizationFeatureEnabled = false
                    )
                }.let { emitState(it) }
            } ?: emitState(TransactionDetailsState.Error(IllegalStateException("Missing amount")))
        }
    }
}
