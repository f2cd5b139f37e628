package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * A transaction of the augmented (personal finance) history, with what its details show and the
 * actions it is eligible to. [date] is its booking date, the one a month shift moves; [isOnHold]
 * is the user's flag on it. The detail interfaces let each detail section read its fields here.
 */
data class Transaction(
    val id: String?,
    override val type: TransactionType,
    val label: String? = null,
    val secondaryLabel: String? = null,
    val tertiaryLabel: String? = null,
    val isLabelOnly: Boolean = false,
    val isRawLabelOnly: Boolean = false,
    override val amount: Amount? = null,
    val date: LocalDate? = null,
    override val valueDate: LocalDate? = null,
    override val executionDate: LocalDate? = null,
    val accountId: String? = null,
    val cardId: String? = null,
    val sourceId: String? = null,
    override val source: TransactionSource? = null,
    val categoryId: Int? = null,
    override val category: Category? = null,
    val merchant: Merchant? = null,
    val paymentLocationType: PaymentLocationType? = null,
    override val granularity: String? = null,
    val receiptFileName: String? = null,
    val vatRates: List<VatData> = emptyList(),
    val isCardRemittance: Boolean = false,
    val isTransfer: Boolean = false,
    val isDeferredPaymentEligible: Boolean = false,
    val isPromoEligible: Boolean = false,
    val isOptimizedPaymentEligible: Boolean = false,
    override val isOnHold: Boolean = false,
    override val isDownloadable: Boolean = false,
    override val attachments: List<Comment> = emptyList(),
    override val reference: String = "",
    override val note: String? = null,
    override val description: String? = null,
    override val location: String? = null,
    override val totalAmount: Amount? = null,
    override val fee: Amount? = null,
    override val originalAmount: Amount? = null,
    override val netAmount: Amount? = null,
    override val feeAmount: Amount? = null,
    override val grossAmount: Amount? = null,
    override val memo: String? = null,
    override val operationLabel: String? = null,
    override val currency: String? = null,
    override val operation: TransactionOperation? = null,
    override val payeeLabel: String? = null,
    override val counterParty: TransactionCounterParty? = null,
    override val client: TransactionClient? = null,
    override val chequeNumber: String? = null,
    override val debtor: TransactionDebtor? = null,
    override val creditor: TransactionCreditor? = null,
    override val foreignTransaction: TransactionForeign? = null,
) : DateDetails, ActionsDetails, OperationDetails, MoreInfoDetails, ContractorPayeeDetails, CreditorDebtorDetails,
    ChequeDetails, ForeignDetails {

    override val accountingDate: LocalDate?
        get() = date

    override val bookingDate: LocalDate?
        get() = date

    /** The operation (value) date as the API writes it, e.g. "2024-05-02". */
    val operationDate: String?
        get() = valueDate?.toString()

    override val merchantName: String?
        get() = merchant?.name
}

/** Where a card was paid with: at the merchant's (proximity) or at a distance (online, by phone). */
enum class PaymentLocationType {
    PROXIMITY,
    DISTANCE
}

/** The merchant a transaction was made with, and where it is when known. */
data class Merchant(val name: String?, val address: Address?)

/** A postal address, with its coordinates as the server gives them (decimal degrees, as text). */
data class Address(
    val street: String?,
    val postalCode: String?,
    val city: String?,
    val latitude: String?,
    val longitude: String?,
)
