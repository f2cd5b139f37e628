package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.bankswitchfolder.ReadBankSwitchFoldersSearchByUserV1ResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentReceivedRequestIdBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentRequestIdentityBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentRequestRejectBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import fr.lantabex.pulsar.comm.bapi.services.bankswitchfolder.BankSwitchFolderApi
import fr.lantabex.pulsar.comm.bapi.services.contractsynthesis.ContractSynthesisApi
import fr.lantabex.pulsar.comm.bapi.services.europeanpaymentrequest.EuropeanPaymentRequestApi
import fr.lantabex.pulsar.comm.bapi.services.event.EventApi
import fr.lantabex.pulsar.comm.bapi.services.feature.FeatureApi
import fr.lantabex.pulsar.comm.bapi.services.mobpay.MobPayApi
import fr.lantabex.pulsar.comm.bapi.services.mobpay.MobPayTokenBapi
import fr.lantabex.pulsar.comm.bapi.services.transaction.TransactionApi
import fr.lantabex.pulsar.comm.bapi.services.transaction.TransactionResourceKey
import fr.lantabex.pulsar.comm.cache.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The BAPI service facades of payment requests, bank switch folders, wallet tokens and events, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BapiServicesJobsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()

    @Test
    fun `a payment request is made, deleted, and a received one rejected once`() {
        val api = koin.get<EuropeanPaymentRequestApi>()
        val made = api.makeMoneyRequest(
            EuropeanPaymentRequestBapi(europeanPaymentRequestIdentity = EuropeanPaymentRequestIdentityBapi(title = "Dinner", amount = AmountBapi(12.0, "EUR")))
        ).blockingGet().europeanPaymentRequest
        val id = made?.europeanPaymentRequestIdentification?.europeanPaymentRequestId?.id!!
        assertEquals("Dinner", made.europeanPaymentRequestIdentity?.title)

        api.deleteRequest(id).blockingAwait()
        assertTrue(backend.bapiServices.paymentRequests.isEmpty())
        api.deleteRequest(id).test().await().assertError { it is BAPIException && it.statusCode == 404 }

        backend.bapiServices.receivedPaymentRequests += "R1"
        val reject = EuropeanPaymentRequestRejectBapi(EuropeanPaymentReceivedRequestIdBapi(IdBapi(id = "R1")))
        api.rejectMoneyRequest(reject, "R1").blockingAwait()
        api.rejectMoneyRequest(reject, "R1").test().await().assertError(BAPIException::class.java)
    }

    @Test
    fun `the bank switch folders in progress are listed`() {
        backend.bapiServices.bankSwitchFolders += mapOf("F1" to "2", "F2" to "3")
        @Suppress("UNCHECKED_CAST")
        val folders = koin.get<BankSwitchFolderApi>().getBankSwitchFolders().blockingGet()
            as HalResourceList<ReadBankSwitchFoldersSearchByUserV1ResponseBapi>
        assertEquals(listOf("F1"), folders.items.map { it.bankSwitchFolderId?.id })
    }

    @Test
    fun `a wallet token is enrolled on its card`() {
        koin.get<MobPayApi>().enrollCard("C1", MobPayTokenBapi("T1", 40010030273)).blockingAwait()
        assertEquals(listOf(mapOf("tokenReferenceId" to "T1", "tokenRequestorId" to 40010030273L)), backend.bapiServices.walletTokens["C1"])
    }

    @Test
    fun `a user report names the user`() {
        koin.get<EventApi>().sendUserReport("U42").blockingAwait()
        assertEquals(listOf("U42"), backend.bapiServices.userReports)
    }

    @Test
    fun `a contract's transactions come page by page, each page cached under its recovery key`() {
        backend.bapiServices.contractTransactions["C1"] = (1..3).map { mapOf("label1" to "T$it") }
        val api = koin.get<TransactionApi>()
        val first = api.getTransactionsForAccount("C1", null, 2).blockingGet()
        assertEquals(listOf("T1", "T2"), first.items.map { it.transactionIdentity?.label1 })
        val second = api.getTransactionsForAccount("C1", first.recoveryKey, 2).blockingGet()
        assertEquals(listOf("T3"), second.items.map { it.transactionIdentity?.label1 })
        assertEquals(null, second.recoveryKey)

        backend.bapiServices.contractTransactions["C1"] = listOf(mapOf("label1" to "New"))
        assertEquals("T1", api.getTransactionsForAccount("C1", null, 2).blockingGet().items.first().transactionIdentity?.label1)
        koin.get<CacheManager>().invalidate(TransactionResourceKey("C1", null))
        assertEquals("New", api.getTransactionsForAccount("C1", null, 2).blockingGet().items.first().transactionIdentity?.label1)
    }

    @Test
    fun `a card's transactions are those of the period asked for`() {
        backend.bapiServices.cardTransactions["K1" to "2024-05"] = listOf(mapOf("label1" to "Shop"))
        val api = koin.get<TransactionApi>()
        assertEquals("Shop", api.getTransactionsForCard("K1", "2024-05", null, 10).blockingGet().items.single().transactionIdentity?.label1)
        api.getTransactionsForCard("K1", "2024-06", null, 10).test().await().assertError(BAPIException::class.java)
    }

    @Test
    fun `a download is prepared for a known account in the area asked for`() {
        backend.bapiServices.contractTransactions["P1"] = emptyList()
        val api = koin.get<TransactionApi>()
        assertTrue(api.prepareTransactionDownload("B1", "P1", true).blockingGet().downloadUrl!!.endsWith("/files/P1-PRO.csv"))
        api.prepareTransactionDownload("B1", "P2", false).test().await().assertError(BAPIException::class.java)
    }

    @Test
    fun `the synchronization is read from the cache until forced, and a request starts it`() {
        backend.bapiServices.pfmSynchronizationStatus = "SYNCHRONIZED"
        val api = koin.get<FeatureApi>()
        assertEquals("SYNCHRONIZED", api.getSynchronization(false).blockingGet().synchronization?.status?.code)
        assertEquals("IN_PROGRESS", api.requestSynchronization().blockingGet().request?.status?.code)
        assertEquals("SYNCHRONIZED", api.getSynchronization(false).blockingGet().synchronization?.status?.code)
        assertEquals("IN_PROGRESS", api.getSynchronization(true).blockingGet().synchronization?.status?.code)
    }

    @Test
    fun `an account's and a loan's synthesis are read by their ids`() {
        backend.resources["/contractSynthesis/v1/accountSynthesisView/A1"] = mapOf("label" to "Current account", "balance" to mapOf("value" to 10.5))
        backend.resources["/contractSynthesis/v1/loanSynthesisView/B-L1"] = mapOf("label" to "Car loan")
        val api = koin.get<ContractSynthesisApi>()
        assertEquals(10.5, api.getAccountSynthesisView("A1").blockingGet().balance?.value)
        assertEquals("Car loan", api.getLoanSynthesisView("B-L1").blockingGet().label)
        api.getLoanSynthesisView("B-L2").test().await().assertError(BAPIException::class.java)
    }
}
