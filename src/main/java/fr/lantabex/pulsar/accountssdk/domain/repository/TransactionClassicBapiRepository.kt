package fr.lantabex.pulsar.accountssdk.domain.repository

import fr.lantabex.pulsar.accountssdk.domain.model.TransactionLight
import fr.lantabex.pulsar.comm.bapi.model.transaction.TransactionItemBapi
import fr.lantabex.pulsar.comm.bapi.services.transaction.TransactionApi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import io.reactivex.rxjava3.core.Single

/**
 * Classic transactions of an account or a card, page by page. The Boolean of a page is true when a
 * further page exists; a page can be asked only after the page before it gave its recovery key.
 */
class TransactionClassicBapiRepository(
    private val transactionApi: TransactionApi,
    private val pageSize: Int
) {
    // Recovery keys of the following pages, by contract or card (with its period) and page index
    private val pageKeys = mutableMapOf<Pair<String, Int>, String>()

    fun getTransactions(cardId: String, incurPeriod: String, page: Int): Single<Pair<Boolean, List<TransactionLight>>> {
        val key = "$cardId/$incurPeriod"
        return transactionApi.getTransactionsForCard(cardId, incurPeriod, pageKeys[key to page], pageSize)
            .map { toPage(key, page, it.recoveryKey, it.items) }
    }

    fun getAccountTransactions(contractId: String, page: Int): Single<Pair<Boolean, List<TransactionLight>>> =
        transactionApi.getTransactionsForAccount(contractId, pageKeys[contractId to page], pageSize)
            .map { toPage(contractId, page, it.recoveryKey, it.items) }

    /**
     * Prepares the PDF of the transaction [transactionId] of the bank [bankCode], in the private or
     * professional area, and gives the URL to download it from.
     */
    fun getTransactionDetails(bankCode: String, transactionId: String, isPro: Boolean): Single<String> =
        transactionApi.prepareTransactionDownload(bankCode, transactionId, isPro).map { response ->
            response.downloadUrl ?: throw NoSuchElementException("No download URL for $transactionId")
        }

    private fun toPage(key: String, page: Int, recoveryKey: String?, items: List<TransactionItemBapi>): Pair<Boolean, List<TransactionLight>> {
        recoveryKey?.let { pageKeys[key to page + 1] = it }
        return (recoveryKey != null) to items.mapNotNull { it.transactionIdentity }.map { identity ->
            TransactionLight(
                id = identity.transactionReference,
                label = identity.label1,
                description = identity.label2,
                additionalInfo = identity.label3,
                complementaryInfo = identity.transactionType?.label,
                date = identity.tradeDate.toLocalDate(),
                valueDate = identity.valueDate.toLocalDate(),
                debitDate = identity.postingDate.toLocalDate(),
                amount = Amount.fromDtoOrNull(identity.balance)
            )
        }
    }
}
