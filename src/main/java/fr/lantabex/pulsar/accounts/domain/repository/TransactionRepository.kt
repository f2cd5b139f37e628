/*
 * Reads and updates one personal-finance transaction through TransactionsApi and maps each answer
 * to the domain Transaction with toTransaction. Most fields come straight from the DTO.
 * Bank-specific ones come from its parsedData key/value pairs, which are first flattened into a
 * map. Date and flag updates return the updated transaction, and categorize chooses between a bulk
 * recategorize call and a single update. getCategories supplies the list that TransactionHelper
 * matches category ids against.
 */
package fr.lantabex.pulsar.accounts.domain.repository

import fr.lantabex.pulsar.accountssdk.domain.model.Address
import fr.lantabex.pulsar.accountssdk.domain.model.CardSource
import fr.lantabex.pulsar.accountssdk.domain.model.Category
import fr.lantabex.pulsar.accountssdk.domain.model.CheckingSource
import fr.lantabex.pulsar.accountssdk.domain.model.Comment
import fr.lantabex.pulsar.accountssdk.domain.model.GlobalOperationSource
import fr.lantabex.pulsar.accountssdk.domain.model.Merchant
import fr.lantabex.pulsar.accountssdk.domain.model.PaymentLocationType
import fr.lantabex.pulsar.accountssdk.domain.model.SavingsSource
import fr.lantabex.pulsar.accountssdk.domain.model.Transaction
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionSource
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.accountssdk.domain.model.VatData
import fr.lantabex.pulsar.comm.meniga.model.transaction.RecategorizeMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionUpdateMeniga
import fr.lantabex.pulsar.comm.meniga.services.TransactionsApi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The augmented (personal finance) transactions, read and changed on the personal finance server.
 * The bank's own fields of a transaction (its type code, other labels, source, eligibilities...)
 * are read from its parsed data.
 */
class TransactionRepository(private val transactionsApi: TransactionsApi) {

    fun getTransaction(transactionId: String): Single<Transaction> =
        transactionsApi.getTransaction(transactionId).map(::toTransaction)

    /** Books the transaction on [date] ("yyyy-MM-dd"). */
    fun updateTransactionDate(transactionId: String, date: String): Single<Transaction> =
        transactionsApi.updateTransaction(transactionId, TransactionUpdateMeniga(date = date)).map(::toTransaction)

    /**
     * Only isFlagged is set in the update body, and toTransaction reads the server's flag back as
     * isOnHold.
     */
    fun flagTransaction(transactionId: String, isFlagged: Boolean): Single<Transaction> =
        transactionsApi.updateTransaction(transactionId, TransactionUpdateMeniga(isFlagged = isFlagged)).map(::toTransaction)

    /**
     * Files the transaction under [categoryId]; with [isMultiple], the other transactions of the
     * same text go with it.
     */
    fun categorize(transactionId: String, categoryId: Int, isMultiple: Boolean): Completable =
        if (isMultiple) {
            // The bulk call is given only this one id, so widening the change to the transactions
            // with the same text is left to the server.
            transactionsApi.recategorize(RecategorizeMeniga(listOf(transactionId), categoryId))
        } else {
            // The single update returns the updated transaction, which is discarded so that both
            // branches complete without a value.
            transactionsApi.updateTransaction(transactionId, TransactionUpdateMeniga(categoryId = categoryId)).ignoreElement()
        }

    /** The categories transactions are filed under, each by its id as code. */
    fun getCategories(): Single<List<Category>> = transactionsApi.getCategories().map { categories ->
        categories.mapNotNull { dto -> dto.id?.let { Category(it.toString(), dto.name.orEmpty()) } }
    }

    /**
     * Parsed-data values are all strings, so booleans, numbers and dates are decoded here, and a
     * missing or malformed value yields false or null rather than an error.
     */
    private fun toTransaction(dto: TransactionMeniga): Transaction {
        // Entries with a null key are dropped, and with a duplicate key the last value wins, since
        // toMap keeps the last pair.
        val parsed = dto.parsedData.orEmpty().mapNotNull { data -> data.key?.let { it to data.value } }.toMap()
        // Kotlin's toBoolean on a nullable string gives true only for a case-insensitive "true";
        // an absent key or any other text gives false.
        fun flag(key: String) = parsed[key].toBoolean()
        // The source is built only when this id exists, even if sourceType is present.
        val sourceId = parsed["sourceId"]
        // A non-numeric type such as "12a" becomes null here rather than failing.
        val typeCode = parsed["transactionType"]?.toIntOrNull()
        // The booking and value dates keep only their first DATE_LENGTH characters, so a
        // yyyy-MM-dd'T'HH:mm:ss timestamp is read as its date part. Missing VAT figures become
        // 0.0. A missing currency falls back to Amount.DEFAULT_CURRENCY for the amount, while the
        // currency field itself stays null.
        return Transaction(
            id = dto.id,
            // The first kind in declaration order whose code and amount sign both match
            type = TransactionType.entries.find { it.code == typeCode && it.matchesAmount(dto.amount) } ?: TransactionType.Others,
            label = dto.text,
            secondaryLabel = parsed["label2"],
            tertiaryLabel = parsed["label3"],
            isLabelOnly = flag("labelOnly"),
            isRawLabelOnly = flag("rawLabelOnly"),
            amount = dto.amount?.let { Amount(it, dto.currency ?: Amount.DEFAULT_CURRENCY) },
            date = dto.date?.take(DATE_LENGTH).toLocalDate(),
            valueDate = dto.originalDate?.take(DATE_LENGTH).toLocalDate(),
            executionDate = parsed["executionDate"].toLocalDate(),
            accountId = dto.accountId,
            cardId = parsed["cardId"],
            sourceId = sourceId,
            source = sourceId?.let { toSource(parsed["sourceType"], it, parsed["sourceLabel"].orEmpty(), flag("cardActive")) },
            categoryId = dto.categoryId,
            merchant = dto.merchant?.let {
                // The address is built whenever a merchant exists, even when all of its parts are
                // null.
                Merchant(it.name, Address(it.street, it.postalCode, it.city, it.latitude, it.longitude))
            },
            paymentLocationType = PaymentLocationType.entries.find { it.name == parsed["paymentLocationType"] },
            granularity = parsed["granularityCode"],
            receiptFileName = parsed["receiptFileName"],
            vatRates = dto.vatRates.orEmpty().map { VatData(it.rate ?: 0.0, it.excludingTaxAmount ?: 0.0, it.vatAmount ?: 0.0) },
            isCardRemittance = flag("cardRemittance"),
            isTransfer = flag("transfer"),
            isDeferredPaymentEligible = flag("deferredPaymentEligible"),
            isPromoEligible = flag("promoEligible"),
            isOptimizedPaymentEligible = flag("optimizedPaymentEligible"),
            isOnHold = dto.isFlagged == true,
            isDownloadable = flag("downloadable"),
            attachments = dto.comments.orEmpty().map { Comment(it.id, it.comment) },
            reference = parsed["reference"].orEmpty(),
            note = parsed["note"],
            currency = dto.currency
        )
    }

    /** The source of the kind [type] names (CHECKING, SAVINGS, CARD or GLOBAL_OPERATION); null for another. */
    private fun toSource(type: String?, id: String, label: String, isCardActive: Boolean): TransactionSource? = when (type) {
        "CHECKING" -> CheckingSource(id, label, null)
        "SAVINGS" -> SavingsSource(id, label, null)
        "CARD" -> CardSource(id, label)
        "GLOBAL_OPERATION" -> GlobalOperationSource(isCardActive)
        else -> null
    }

    /**
     * take on a string shorter than this keeps the whole string, so a short date reaches
     * toLocalDate unchanged.
     */
    private companion object {
        // "yyyy-MM-dd", the date part of the server's dates
        const val DATE_LENGTH = 10
    }
}
