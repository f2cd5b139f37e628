/*
 * Checks the transaction use cases against the rule's backend: paging of the improved history,
 * reading one transaction with its account, and the label search with and without a filter. Each
 * test first writes responses into the backend. It then resolves the use case from the Koin global
 * context and reads the result synchronously, with blockingGet for the Rx calls and runBlocking
 * for the suspending search. The filter test depends on the filter use case keeping its filter
 * between calls, so the order of setFilter, search and resetFilter matters.
 */
package fr.lantabex.pulsar.accounts

import fr.lantabex.pulsar.accounts.domain.repository.helper.model.TransactionFilter
import fr.lantabex.pulsar.accounts.domain.usecase.ImprovedSearchUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionFilterUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryImprovedUseCase
import fr.lantabex.pulsar.accounts.ui.search.SearchTransactionInput
import fr.lantabex.pulsar.accountssdk.domain.model.SearchResult
import fr.lantabex.pulsar.accountssdk.domain.model.CheckingSource
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.app.BackendRule
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The accounts' transactions: the improved history's pages, one transaction with its account, and the search. */
@RunWith(RobolectricTestRunner::class)
class AccountsTransactionsTest {

    @get:Rule
    val standIn = BackendRule()
    /**
     * Read through the rule on each access rather than stored, so it always points to the backend
     * the rule set up for the current test.
     */
    private val backend get() = standIn.backend
    /**
     * Resolved from the Koin global context on each access, inside the test body, after the rule
     * has run.
     */
    private val useCase get() = GlobalContext.get().get<TransactionHistoryImprovedUseCase>()

    /**
     * Builds one history entry. For example, id 12 gives the ids "A12" and "T12", the label "Shop
     * 12" and the trade date 2024-05-04, because the day is id % 9 + 1. The day stays a single
     * digit, so ids 9, 18 and 27 all fall on 2024-05-01.
     */
    private fun transaction(id: Int, amount: Double, type: String = "4") = mapOf(
        "augmentedTransactionIdentification" to mapOf("augmentedTransactionId" to mapOf("id" to "A$id", "coreId" to "T$id")),
        "augmentedTransactionIdentity" to mapOf("label1" to "Shop $id", "tradeDate" to "2024-05-0${id % 9 + 1}",
            "balance" to mapOf("value" to amount, "currencyCode" to "EUR"), "transactionType" to mapOf("code" to type))
    )

    @Test
    fun `the history is fetched page after page up to the page asked, and tells when more remain`() {
        // 45 entries, each debited by its own number, so T1 is -1.0 and T45 is -45.0.
        backend.bapiServices.augmentedTransactions["C1"] = (1..45).map { transaction(it, -it.toDouble()) }

        // Asking up to page 1 is expected to return the first 40 transactions in order and to
        // report that more remain.
        val (more, firstTwo) = useCase.getImprovedTransactionsHistory("C1", 1).blockingGet()
        assertTrue(more)
        assertEquals((1..40).map { "T$it" }, firstTwo.map { it.id })

        // Asking up to page 5, past the end, is expected to return all 45 with no more to fetch.
        // The first entry's code "4" with a negative amount is expected to map to a card payment
        // out.
        val (none, all) = useCase.getImprovedTransactionsHistory("C1", 5).blockingGet()
        assertFalse(none)
        assertEquals(45, all.size)
        assertEquals(TransactionType.CardPaymentOut, all.first().type)
        assertEquals(-1.0, all.first().netAmount?.amount)
    }

    @Test
    fun `a transaction is read with its checking account as source and its type from code and sign`() {
        // One current account, A7, whose id equals the transaction's identification id. The source
        // is expected to be built from this account's id, label and iban.
        backend.resources["/customerSynthesisView/v1/customerSynthesisViews/currentUser"] = mapOf("accounts" to listOf(
            mapOf("id" to "A7", "label" to "Compte chèque", "iban" to "FR76", "familyType" to "COMPTE_COURANT")
        ))
        // Code "6" with a positive balance of 1200.0 is expected to map to TransferIn.
        backend.resources["/augmentedTransaction/v1/augmentedTransactions/T7"] = mapOf("augmentedTransaction" to
            mapOf("augmentedTransactionIdentification" to mapOf("augmentedTransactionId" to mapOf("id" to "A7", "coreId" to "T7")),
                "label1" to "Salary", "balance" to mapOf("value" to 1200.0), "transactionType" to mapOf("code" to "6")))

        val transaction = useCase.getTransaction("T7").blockingGet()

        assertEquals(CheckingSource("A7", "Compte chèque", "FR76"), transaction.source)
        assertEquals(TransactionType.TransferIn, transaction.type)
        assertEquals("Salary", transaction.label)
    }

    @Test
    fun `a search finds the transactions whose label holds the text, in the pages asked, and tells the next page`() {
        // Entry 31 is rebuilt with a copy of its identity map in which label1 is "BAKERY Paris".
        // Map plus keeps the last value for a key, so both additions overwrite the existing
        // entries rather than add new ones.
        backend.bapiServices.augmentedTransactions["C1"] = (1..30).map { transaction(it, -it.toDouble()) } +
            transaction(31, -7.5).let { it + ("augmentedTransactionIdentity" to (it["augmentedTransactionIdentity"] as Map<*, *> + ("label1" to "BAKERY Paris"))) }
        val search = GlobalContext.get().get<ImprovedSearchUseCase>()
        val input = SearchTransactionInput.Account("C1", isFastSearchAccount = true)

        // Only "Shop 2" and "Shop 20" are expected, although "Shop 21" to "Shop 29" also hold the
        // text, so page 0 covers only the earlier entries. The lowercase query finds capitalised
        // labels. The result is expected as SearchResult(2, 1), with 1 as the next page.
        val (firstPage, found) = runBlocking { search.searchTransactions(input, "shop 2", 0) }
        assertEquals(SearchResult(2, 1), firstPage)
        assertEquals(listOf("Shop 2", "Shop 20"), found.map { it.label })

        // On page 1 the single match is T31, found through its uppercase label, and no next page
        // is expected.
        val (all, bakery) = runBlocking { search.searchTransactions(input, "bakery", 1) }
        assertEquals(SearchResult(1, null), all)
        assertEquals("T31", bakery.single().id)
    }

    @Test
    fun `a search keeps only the transactions within the filter's dates and amount, until the filter is reset`() {
        // Eight entries dated by id % 9 + 1: Shop 2 on 2024-05-03, Shop 3 on 05-04 and Shop 4 on
        // 05-05. The date filter below therefore keeps exactly these three, bounds included.
        backend.bapiServices.augmentedTransactions["C1"] = (1..8).map { transaction(it, -it.toDouble()) }
        val filters = GlobalContext.get().get<TransactionFilterUseCase>()
        val search = GlobalContext.get().get<ImprovedSearchUseCase>()
        val input = SearchTransactionInput.Account("C1", isFastSearchAccount = false)
        // Runs a fresh search on each call, so each result reflects the filter set just before it.
        val labels = { runBlocking { search.searchTransactions(input, "shop", 0) }.second.map { it.label } }

        filters.setFilter(TransactionFilter(startDate = "2024-05-03", endDate = "2024-05-05"))
        assertTrue(filters.isFilterApplied())
        assertEquals(listOf("Shop 2", "Shop 3", "Shop 4"), labels())
        // This filter replaces the date filter rather than adding to it: Shop 6, dated 2024-05-07,
        // is expected even though it lies outside the earlier range. The amount is written with a
        // decimal comma and is expected to match the -6.0 debit.
        filters.setFilter(TransactionFilter(amount = "6,0"))
        assertEquals(listOf("Shop 6"), labels())
        // After the reset no filter is applied, and the same search returns all eight entries.
        filters.resetFilter()
        assertFalse(filters.isFilterApplied())
        assertEquals(8, labels().size)
    }
}
