/*
 * Tests CardTransactionsProvider without Android. The provider is loaded with four transactions
 * for the current month, then filterTransactions is given a CardTransactionFilters and a search
 * text. The tests check label and amount search, inclusive date bounds, and inclusive bounds on
 * the absolute amount. A later updateFilters call with another period and no transactions replaces
 * the stored list.
 */
package fr.lantabex.pulsar.cards

import fr.lantabex.pulsar.accountssdk.domain.model.TransactionLight
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.cards.domain.usecase.CardTransactionsProvider
import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The card outstanding amounts' search and filters over the card transactions read for a period. */
class CardTransactionFiltersTest {

    /**
     * Only the id, the label, a date in the same month and the amount are set; the other
     * constructor arguments are null.
     */
    private fun transaction(id: String, label: String, day: Int, amount: Double) =
        TransactionLight(id, label, null, null, null, LocalDate.of(2026, 11, day), null, null, Amount(amount))

    /**
     * JUnit creates a new test instance per method, so each test gets a freshly loaded provider,
     * and the period change in the last test does not leak.
     */
    private val provider = CardTransactionsProvider().apply {
        updateFilters(IncurPeriod.CURRENT_MONTH, listOf(
            transaction("T1", "Boulangerie", 2, -12.5),
            transaction("T2", "SUPERMARCHE", 10, -75.0),
            transaction("T3", "Remboursement", 20, 100.0),
            transaction("T4", "Librairie", 28, -100.01)
        ))
    }

    /**
     * Returns the ids of the matching transactions in the provider's stored order. The default
     * query is empty, so no text search applies.
     */
    private fun ids(filters: CardTransactionFilters, query: String = "") = provider.filterTransactions(filters, query).map { it.id }

    @Test
    fun `the search matches the label whatever its case, or the amount's text`() {
        assertEquals(listOf("T1", "T2", "T3", "T4"), ids(CardTransactionFilters()))
        // "marche" finds "SUPERMARCHE" because the label match ignores case.
        assertEquals(listOf("T2"), ids(CardTransactionFilters(), "marche"))
        // "12.5" matches T1 through its amount's text (-12.5); no label contains it.
        assertEquals(listOf("T1"), ids(CardTransactionFilters(), "12.5"))
    }

    @Test
    fun `date bounds and absolute amount bounds include their limits`() {
        // Days 10 and 20 are both kept, so both bounds are inclusive. Day 2 and day 28 fall
        // outside.
        assertEquals(listOf("T2", "T3"), ids(CardTransactionFilters(startDate = LocalDate.of(2026, 11, 10), endDate = LocalDate.of(2026, 11, 20))))
        // Amounts are compared by absolute value. 75 and 100 both sit on the bounds and stay. 12.5
        // is below, and 100.01 is just over the maximum.
        assertEquals(listOf("T2", "T3"), ids(CardTransactionFilters(minimumAmount = 75.0, maximumAmount = 100.0)))
        // The search and the amount bounds combine: of T2 and T3, only T3's label contains
        // "rembour".
        assertEquals(listOf("T3"), ids(CardTransactionFilters(minimumAmount = 75.0, maximumAmount = 100.0), "rembour"))
    }

    @Test
    fun `filters are active only off their defaults, and a new period replaces the transactions`() {
        assertFalse(CardTransactionFilters().isActive)
        // Choosing another period alone makes the filters active, like setting an amount bound.
        assertTrue(CardTransactionFilters(period = IncurPeriod.PREVIOUS_MONTH).isActive)
        assertTrue(CardTransactionFilters(maximumAmount = 10.0).isActive)
        assertEquals("Librairie", provider.findTransaction("T4")?.label)

        // Passing only a period replaces the stored transactions with an empty list, so T4 can no
        // longer be found and nothing matches.
        provider.updateFilters(IncurPeriod.PREVIOUS_MONTH)
        assertNull(provider.findTransaction("T4"))
        assertEquals(emptyList<String>(), ids(CardTransactionFilters()))
    }
}
