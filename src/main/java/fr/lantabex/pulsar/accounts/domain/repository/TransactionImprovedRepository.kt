/*
 * Turns augmented transaction API responses into TransactionImproved values. A single transaction
 * is looked up after loading the accounts from the synthesis repository, and the helper converts
 * it using those accounts. Account pages are cursor-based: each response's "next" link gives a
 * recovery key, which is stored under (accountId, page + 1). The request for that page reads it
 * back, so one instance must load pages in order. A page without a stored key is requested with a
 * null key.
 */
package fr.lantabex.pulsar.accounts.domain.repository

import fr.lantabex.pulsar.accounts.domain.repository.helper.TransactionImprovedRepositoryHelper
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.comm.bapi.services.augmentedtransactions.AugmentedTransactionsApi
import fr.lantabex.pulsar.sdk.utils.url.UrlParser

import io.reactivex.rxjava3.core.Single

class TransactionImprovedRepository internal constructor(
    private val augmentedTransactionApi: AugmentedTransactionsApi,
    private val transactionHelper: TransactionImprovedRepositoryHelper,
    private val synthesisRepository: SynthesisBapiRepository,
    private val urlParser: UrlParser,
    private val pageSize: Int
) {
    // Recovery keys of the following pages, by account id and page index
    private val pageKeys = mutableMapOf<Pair<String, Int>, String>()

    /**
     * The accounts load first, so a failure there stops the transaction request.
     */
    fun getTransactionById(transactionId: String): Single<TransactionImproved> =
        synthesisRepository
            .getAccounts()
            .flatMap { accounts ->
                augmentedTransactionApi
                    .getAugmentedTransaction(transactionId)
                    .map { transactionBapi -> transactionHelper.toTransactionImproved(transactionBapi, accounts) }
            }

    fun getTransactionsPage(
        accountId: String,
        page: Int
    ): Single<Pair<Boolean, List<TransactionImproved>>> {
        // The key is null for page 0, and for any page whose previous page was not loaded by this
        // instance.
        val pageKey = pageKeys[accountId to page]

        return augmentedTransactionApi
            .getAugmentedTransactionsForAccount(accountId, pageSize, pageKey)
            .map { transactions ->
                val items = transactions.items.orEmpty().map(transactionHelper::toTransactionImprovedByContract)
                // The Boolean in the result is true only when the response has a "next" link.
                val nextPageHref = transactions.getLinkOrNull("next")
                nextPageHref?.let { href ->
                    val recoveryKey = urlParser.getQueryParameter(href, "recoveryKey").orEmpty()
                    // If the link has no recoveryKey parameter, an empty string is stored rather
                    // than null.
                    pageKeys[accountId to page + 1] = recoveryKey
                }
                (nextPageHref != null) to items
            }
    }
}
