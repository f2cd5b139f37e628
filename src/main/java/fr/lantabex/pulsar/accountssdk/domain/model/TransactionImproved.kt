package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.accountssdk.R
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.pagination.Paginable
import java.time.LocalDate

/**
 * Only reference and type are required. A null id also leaves the pagination key null. The detail
 * interfaces let each detail section read its fields from this one model.
 */
data class TransactionImproved(

    val id: String?,

    override val source: TransactionSource? = null,

    val label: String? = null,

    override val originalDate: LocalDate? = null,

    override val accountingDate: LocalDate? = null,

    override val dueDate: LocalDate? = null,

    override val amount: Amount? = null,

    override val reference: String,

    override val label2: String? = null,

    override val label3: String? = null,

    val card: CardImproved? = null,

    override val counterpartLabel: String? = null,

    override val transactionClient: TransactionClient? = null,

    override val transactionCounterParty: TransactionCounterParty? = null,

    override val chequeDepositId: String? = null,

    override val slipAmount: Amount? = null,

    override val transactionDebtor: TransactionDebtor? = null,

    override val transactionCreditor: TransactionCreditor? = null,

    override val transactionOperation: TransactionOperation? = null,

    override val type: TransactionType,

    override val merchantContractId: String? = null,

    override val chequeNumber: String? = null,

    override val chequeCount: String? = null,

    override val transferType: String? = null,

    override val fee: Amount? = null,

    override val excludingTaxAmount: Amount? = null,

    override val vatAmount: Amount? = null,

    override val vatRate: String? = null,

    override val netAmount: Amount? = null,

    override val commissionAmount: Amount? = null,

    override val granularity: String? = null,

    override val detailTransactionsItemNumber: String? = null,

    override val transactionForeign: TransactionForeign? = null,

    override val mandate: Mandate? = null,

    ) : Paginable<String>, DateDetails, ActionsDetails, OperationDetails, MoreInfoDetails, ContractorPayeeDetails, CreditorDebtorDetails, ChequeDetails, ForeignDetails, MandateDetails {

    // Transactions are paginated by their id
    override val paginationKey: String?
        get() = id

    // Always the same drawable, whatever the type, source or amount.
    val iconRes: Int
        get() = R.drawable.I
}
