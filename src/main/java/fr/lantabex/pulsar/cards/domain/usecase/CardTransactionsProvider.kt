/*
 * Keeps the current card transactions in memory and answers search, filter and lookup queries over
 * them. updateFilters replaces the list that filterTransactions and findTransaction read. Until a
 * list is given, both of them return empty results.
 */
package fr.lantabex.pulsar.cards.domain.usecase

import fr.lantabex.pulsar.accountssdk.domain.model.TransactionLight
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse

class CardTransactionsProvider {

    private var transactions: List<TransactionLight> = listOf()
    private var period: IncurPeriod = IncurPeriod.CURRENT_MONTH

    private fun matchesSearch(
        searchQuery: String,
        transaction: TransactionLight
    ): Boolean {
        // Label matching ignores case. Amount matching compares the amount's text form with case
        // kept.
        return transaction.label?.contains(searchQuery, ignoreCase = true).orFalse() ||
                transaction.amount?.amount.toString().contains(searchQuery).orFalse()
    }

    fun filterTransactions(filters: CardTransactionFilters, searchQuery: String) =
        if (searchQuery.isNotEmpty() || filters.isActive) {
            transactions.filter {
                matchesSearch(searchQuery, it) &&
                        filters.isAmountCheck(it) &&
                        filters.isDateCheck(it)
            }
        } else {
            transactions
        }

    fun findTransaction(transactionId: String): TransactionLight? =
        transactions.firstOrNull { it.id == transactionId }

    fun updateFilters(
        period: IncurPeriod,
        transactions: List<TransactionLight>? = null
    ) {
        this.period = period
        // A null list clears the stored transactions.
        this.transactions = transactions.orEmpty()
    }
}
