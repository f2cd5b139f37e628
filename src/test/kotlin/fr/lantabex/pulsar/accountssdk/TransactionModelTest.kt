/*
 * Checks the transaction rules of TransactionType and CategoryType on their own, without Android:
 * how a kind is picked from a code and the sign of its amount, which kinds each
 * TransferRelatedDetails direction check accepts, and how the category code lookup falls back.
 */
package fr.lantabex.pulsar.accountssdk

import fr.lantabex.pulsar.accountssdk.domain.model.CategoryType
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.accountssdk.domain.model.TransferRelatedDetails
import org.junit.Assert.assertEquals
import org.junit.Test

/** The transaction kinds' rules: amount signs, transfer directions and category codes. */
class TransactionModelTest {

    /**
     * The object only gives a type, so the direction checks called on it are implemented by the
     * interface itself.
     */
    private fun details(type: TransactionType) = object : TransferRelatedDetails {
        override val type = type
    }

    @Test
    fun `a kind is told by its code and the sign of the amount`() {
        // Takes the first entry, in declaration order, whose code matches and whose matchesAmount
        // accepts the amount. Code 6 needs a sign, so a null amount matches no kind. Code 5 gives
        // CardRefund even with no amount.
        fun kind(code: Int?, amount: Double?) = TransactionType.entries.find { it.code == code && it.matchesAmount(amount) }
        assertEquals(TransactionType.TransferIn, kind(6, 10.0))
        assertEquals(TransactionType.TransferOut, kind(6, -10.0))
        assertEquals(null, kind(6, null))
        assertEquals(TransactionType.CardRefund, kind(5, null))
    }

    @Test
    fun `transfer directions count external transfers and internal ones as outgoing details`() {
        // Each line maps its three kinds to the result of one check, in the same order as the
        // expected list.
        assertEquals(listOf(true, false, false), listOf(TransactionType.TransferOutExternal, TransactionType.TransferInExternal, TransactionType.TransferOutInternal).map { details(it).isTransferOut() })
        assertEquals(listOf(true, true, false), listOf(TransactionType.TransferInInternal, TransactionType.TransferIn, TransactionType.CardRefund).map { details(it).isInternalIncomingDetail() })
        assertEquals(listOf(true, false, false), listOf(TransactionType.TransferOutInternal, TransactionType.TransferIn, TransactionType.Others).map { details(it).isAnyOutgoing() })
    }

    @Test
    fun `an unknown category code falls back to SEPA core`() {
        // Code 2 has its own category, while a null code and the unknown 9 both give SEPA_CORE.
        assertEquals(CategoryType.SEPA_INTER_ENTERPRISES, CategoryType.findByCode(2))
        assertEquals(CategoryType.SEPA_CORE, CategoryType.findByCode(null))
        assertEquals(CategoryType.SEPA_CORE, CategoryType.findByCode(9))
    }
}
