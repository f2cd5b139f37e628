/*
 * Builds the header model for the transaction details screen: a colored balance, a title and a
 * string resource for the transaction kind. The two secondary constructors take either a
 * Transaction or a TransactionImproved plus a non-null Amount, and fill the primary fields in the
 * same way. The private headerType extension maps each TransactionType to its label resource.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accountssdk.domain.model.Transaction
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.accountssdk.ui.model.HeaderBalance
import fr.lantabex.pulsar.accountssdk.ui.model.toHeaderBalance
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

data class TransactionDetailsHeader(
        val amount: HeaderBalance,
        val name: StringFactory,
        val type: Int,
) {

    /**
     * The amount comes from amountNotNull, not from the transaction. The title is the label when
     * it is non-null and non-empty; otherwise it is the formatted amount. For example, a label of
     * "" or null shows the amount text.
     */
    constructor(transaction: Transaction, amountNotNull: Amount) : this(
            amount = ColoredAmount(
                    amountNotNull,
                    R.attr.headerAmountColor,
                    R.attr.headerAmountAlternateColor,
                    R.attr.headerAmountColor
            ).toHeaderBalance(),
            name = transaction.label?.takeIf(String::isNotEmpty)?.toStringFactory() ?: amountNotNull.toFormattedStringFactory(),
            type = transaction.type.headerType()
    )

    /**
     * This mirrors the Transaction constructor line for line, so keep the two in step when
     * changing either.
     */
    constructor(transaction: TransactionImproved, amountNotNull: Amount) : this(
            amount = ColoredAmount(
                    amountNotNull,
                    R.attr.headerAmountColor,
                    R.attr.headerAmountAlternateColor,
                    R.attr.headerAmountColor
            ).toHeaderBalance(),
            name = transaction.label?.takeIf(String::isNotEmpty)?.toStringFactory() ?: amountNotNull.toFormattedStringFactory(),
            type = transaction.type.headerType()
    )

}

/** The screen title of a transaction's kind. */
private fun TransactionType.headerType(): Int = when (this) {
    TransactionType.DirectDebitIn -> R.string.transaction_type_direct_debit_in
    TransactionType.DirectDebitOut -> R.string.transaction_type_direct_debit_out
    TransactionType.CardRefund -> R.string.transaction_type_card_refund_in
    TransactionType.CardPaymentOut -> R.string.transaction_type_card_payment_out
    TransactionType.CardPaymentIn -> R.string.transaction_type_card_payment_in
    TransactionType.ChequeDeposit -> R.string.transaction_type_cheque_deposit
    TransactionType.ChequeIssued -> R.string.transaction_type_cheque_issued
    // Plain, internal and external outgoing transfers share one label, and incoming transfers do
    // the same below.
    TransactionType.TransferOut, TransactionType.TransferOutInternal, TransactionType.TransferOutExternal ->
        R.string.transaction_type_transfer_out
    TransactionType.TransferIn, TransactionType.TransferInInternal, TransactionType.TransferInExternal ->
        R.string.transaction_type_transfer_in
    TransactionType.MoneyWithdrawal -> R.string.transaction_type_money_withdrawal
    TransactionType.MoneyDeposit -> R.string.transaction_type_money_deposit
    TransactionType.RecoveredBillOfExchange -> R.string.transaction_type_recovered_bill_of_exchange_out
    TransactionType.DomiciliedBills -> R.string.transaction_type_domiciled_bills_out
    TransactionType.ChargesAndReversals -> R.string.transaction_type_charges_and_reversals_out
    // Loans in both directions share a single label, so the header does not show their direction.
    TransactionType.LoanOut, TransactionType.LoanIn -> R.string.transaction_type_loan
    TransactionType.Others -> R.string.transaction_type_others_out
}
