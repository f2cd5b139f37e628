/*
 * Covers three card rules. The debit-type code mapping and whether a CardListFilters applies a
 * debit filter are plain calls. For outstanding amounts, a card is read through the CardRepository
 * from Koin, with BackendRule serving the card resource. A transaction detail row is built and
 * bound straight through the adapter's view-holder methods, with no RecyclerView.
 */
package fr.lantabex.pulsar.cards

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.cards.domain.model.card.CardDebitType
import fr.lantabex.pulsar.cards.domain.model.card.CardListFilters
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.cards.domain.repository.card.CardRepository
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailAdapter
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionModel
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import android.widget.FrameLayout
import android.widget.TextView
import fr.lantabex.pulsar.R
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The debit-type filter rules and how a card's outstanding amounts are read from the server. */
@RunWith(RobolectricTestRunner::class)
class CardRulesTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    @Test
    fun `unknown debit codes count as immediate, and only ALL is no filter`() {
        // A null or unrecognised code such as "9" falls back to IMMEDIATE. Only "1" here gives
        // DEFERRED.
        assertEquals(CardDebitType.IMMEDIATE, CardDebitType.fromCode(null))
        assertEquals(CardDebitType.IMMEDIATE, CardDebitType.fromCode("9"))
        assertEquals(CardDebitType.DEFERRED, CardDebitType.fromCode("1"))
        // The default filters apply no debit filter, while asking for IMMEDIATE does.
        assertFalse(CardListFilters().hasDebitFilter)
        assertTrue(CardListFilters(CardDebitType.IMMEDIATE).hasDebitFilter)
    }

    @Test
    fun `outstanding amounts keep their period, an unknown period matches none, a missing currency is the default`() {
        // The card has no characteristics, its first amount has no currency, and its second uses
        // period code "7" with no date.
        backend.resources["/cardSynthesisView/v1/cardSynthesisViews/C9"] = mapOf(
            "cardSynthesisView" to mapOf(
                "outstandingAmounts" to listOf(
                    mapOf("periodCode" to "1", "amount" to mapOf("value" to 12.0), "date" to "2026-11-30"),
                    mapOf("periodCode" to "7", "amount" to mapOf("value" to 5.0, "currencyCode" to "USD"))
                )
            )
        )
        // blockingGet waits for the Rx single on the test thread, so the asserts see the parsed
        // card.
        val card = GlobalContext.get().get<CardRepository>().getCard("C9").blockingGet()

        // A card without characteristics still gets a debit type, the IMMEDIATE fallback.
        assertEquals(CardDebitType.IMMEDIATE, card.characteristics.debitType)
        // Code "1" reads as PREVIOUS_MONTH. The missing currency makes the amount equal to
        // Amount(12.0) built with the default currency.
        assertEquals(Amount(12.0), card.findOutstandingAmount(IncurPeriod.PREVIOUS_MONTH)?.amount)
        // No entry has the current-month period. The "7" entry has no period, so it never matches
        // a lookup.
        assertNull(card.findOutstandingAmount(IncurPeriod.CURRENT_MONTH))
        // Both amounts are kept in server order, and the unknown code stays as a null period
        // rather than being dropped.
        assertEquals(listOf(IncurPeriod.PREVIOUS_MONTH, null), card.outstandingAmounts.map { it.period })
    }

    @Test
    fun `a transaction row shows its label as title and its amount as amount, and a tap gives its id`() {
        var tapped: String? = null
        val row = TransactionDetailAdapter(TransactionModel.TransactionDetail("Bakery", "02/12/2026", "-4,20 €", "T1")) { tapped = it }
        val adapter = GenericRecyclerViewAdapter(listOf(row))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Creating and binding a holder straight from the adapter is enough to inflate and fill
        // the row without a parent list.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }

        assertEquals("Bakery", holder.itemView.findViewById<TextView>(R.id.W7).text)
        // The third model argument is the formatted amount text, shown as given; the test formats
        // nothing.
        assertEquals("-4,20 €", holder.itemView.findViewById<TextView>(R.id.Y7).text)
        holder.itemView.performClick()
        // The click callback receives the model's last argument, the transaction id.
        assertEquals("T1", tapped)
    }
}
