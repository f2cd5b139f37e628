/*
 * Models one transaction with every optional detail its data source may supply, as a data class so
 * that equality and copies cover all fields. The overridden properties come from the detail
 * interfaces it implements, so one instance can be passed wherever any of those interfaces is
 * expected. Fields without override exist only on this class. It is paginated through Paginable
 * with its id as the key, and its booking date is taken from the accounting date.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.accountssdk.R
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.pagination.Paginable
import java.time.LocalDate

/**
 * Only id, reference and type have no defaults, so they must be passed. The id may still be null,
 * which also makes paginationKey null. Every other field defaults to null.
 */
data class TransactionImproved(

    val id: String?,

    override val source: TransactionSource? = null,

    val label: String? = null,

    val originalDate: LocalDate? = null,

    override val accountingDate: LocalDate? = null,

    override val valueDate: LocalDate? = null,

    override val executionDate: LocalDate? = null,

    override val amount: Amount? = null,

    override val reference: String,

    val label2: String? = null,

    val label3: String? = null,

    val card: CardImproved? = null,

    override val payeeLabel: String? = null,

    override val client: TransactionClient? = null,

    override val counterParty: TransactionCounterParty? = null,

    val chequeDepositId: String? = null,

    val slipAmount: Amount? = null,

    override val debtor: TransactionDebtor? = null,

    override val creditor: TransactionCreditor? = null,

    override val operation: TransactionOperation? = null,

    override val type: TransactionType,

    val merchantContractId: String? = null,

    override val chequeNumber: String? = null,

    val chequeCount: String? = null,

    val transferType: String? = null,

    override val fee: Amount? = null,

    val excludingTaxAmount: Amount? = null,

    val vatAmount: Amount? = null,

    override val vatRate: String? = null,

    override val netAmount: Amount? = null,

    override val grossAmount: Amount? = null,

    val commissionAmount: Amount? = null,

    override val feeAmount: Amount? = null,

    override val memo: String? = null,

    override val operationLabel: String? = null,

    override val currency: String? = null,

    override val description: String? = null,

    override val totalAmount: Amount? = null,

    override val merchantName: String? = null,

    override val originalAmount: Amount? = null,

    override val location: String? = null,

    override val note: String? = null,

    override val granularity: String? = null,

    val detailTransactionsItemNumber: String? = null,

    override val foreignTransaction: TransactionForeign? = null,

    override val mandate: Mandate? = null,

    ) : Paginable<String>, DateDetails, ActionsDetails, OperationDetails, MoreInfoDetails, ContractorPayeeDetails, CreditorDebtorDetails, ChequeDetails, ForeignDetails, MandateDetails {

    // The accounting date is the booking date
    override val bookingDate: LocalDate?
        get() = accountingDate

    // Transactions are paginated by their id
    override val paginationKey: String?
        get() = id

    // The getter returns one fixed drawable for every transaction, and no field such as type or
    // source selects it.
    val iconRes: Int
        get() = R.drawable.I
}
