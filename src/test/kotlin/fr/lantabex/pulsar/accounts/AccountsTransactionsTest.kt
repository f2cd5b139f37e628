package fr.lantabex.pulsar.accounts

import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryImprovedUseCase
import fr.lantabex.pulsar.accountssdk.domain.model.CheckingSource
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.app.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The accounts' transactions: the improved history's pages and one transaction with its account. */
@RunWith(RobolectricTestRunner::class)
class AccountsTransactionsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val useCase get() = GlobalContext.get().get<TransactionHistoryImprovedUseCase>()

    private fun transaction(id: Int, amount: Double, type: String = "4") = mapOf(
        "augmentedTransactionIdentification" to mapOf("augmentedTransactionId" to mapOf("id" to "A$id", "coreId" to "T$id")),
        "augmentedTransactionIdentity" to mapOf("label1" to "Shop $id", "tradeDate" to "2024-05-0${id % 9 + 1}",
            "balance" to mapOf("value" to amount, "currencyCode" to "EUR"), "transactionType" to mapOf("code" to type))
    )

    @Test
    fun `the history is fetched page after page up to the page asked, and tells when more remain`() {
        backend.bapiServices.augmentedTransactions["C1"] = (1..45).map { transaction(it, -it.toDouble()) }

        val (more, firstTwo) = useCase.getImprovedTransactionsHistory("C1", 1).blockingGet()
        assertTrue(more)
        assertEquals((1..40).map { "T$it" }, firstTwo.map { it.id })

        val (none, all) = useCase.getImprovedTransactionsHistory("C1", 5).blockingGet()
        assertFalse(none)
        assertEquals(45, all.size)
        assertEquals(TransactionType.CardPaymentOut, all.first().type)
        assertEquals(-1.0, all.first().netAmount?.amount)
    }

    @Test
    fun `a transaction is read with its checking account as source and its type from code and sign`() {
        backend.resources["/customerSynthesisView/v1/customerSynthesisViews/currentUser"] = mapOf("accounts" to listOf(
            mapOf("id" to "A7", "label" to "Compte chèque", "iban" to "FR76", "familyType" to "COMPTE_COURANT")
        ))
        backend.resources["/augmentedTransaction/v1/augmentedTransactions/T7"] = mapOf("augmentedTransaction" to
            mapOf("augmentedTransactionIdentification" to mapOf("augmentedTransactionId" to mapOf("id" to "A7", "coreId" to "T7")),
                "label1" to "Salary", "balance" to mapOf("value" to 1200.0), "transactionType" to mapOf("code" to "6")))

        val transaction = useCase.getTransaction("T7").blockingGet()

        assertEquals(CheckingSource("A7", "Compte chèque", "FR76"), transaction.source)
        assertEquals(TransactionType.TransferIn, transaction.type)
        assertEquals("Salary", transaction.label)
    }
}
