package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.comm.bapi.services.event.EventApi
import fr.lantabex.pulsar.comm.bapi.services.feature.FeatureApi
import fr.lantabex.pulsar.comm.bapi.services.mobpay.MobPayApi
import fr.lantabex.pulsar.comm.bapi.services.mobpay.MobPayTokenBapi
import fr.lantabex.pulsar.comm.bapi.services.transaction.TransactionApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The BAPI service facades of wallet tokens, events, transaction downloads and the PFM synchronization, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BapiServicesJobsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()

    @Test
    fun `a wallet token is enrolled on its card`() {
        koin.get<MobPayApi>().enrollCard("C1", MobPayTokenBapi("T1", 40010030273)).blockingAwait()
        // Tokens are kept per card id as lists of field maps, and the requestor id comes back as a
        // Long because the value is beyond the Int range.
        assertEquals(listOf(mapOf("tokenReferenceId" to "T1", "tokenRequestorId" to 40010030273L)), backend.bapiServices.walletTokens["C1"])
    }

    @Test
    fun `a user report names the user`() {
        koin.get<EventApi>().sendUserReport("U42").blockingAwait()
        assertEquals(listOf("U42"), backend.bapiServices.userReports)
    }

    @Test
    fun `a download is prepared in the professional area when asked for`() {
        // Contract P1 is given an empty transaction list before the request, and the true argument
        // asks for the professional area, which the URL marks with the -PRO suffix.
        backend.bapiServices.contractTransactions["P1"] = emptyList()
        assertTrue(koin.get<TransactionApi>().prepareTransactionDownload("B1", "P1", true).blockingGet().downloadUrl!!.endsWith("/files/P1-PRO.csv"))
    }

    @Test
    fun `the synchronization is read from the cache until forced, and a request starts it`() {
        backend.bapiServices.pfmSynchronizationStatus = "SYNCHRONIZED"
        val api = koin.get<FeatureApi>()
        // Trace: the first unforced read gives SYNCHRONIZED and caches it, the request answers
        // IN_PROGRESS, the next unforced read still gives the cached SYNCHRONIZED, and only the
        // forced read sees IN_PROGRESS.
        assertEquals("SYNCHRONIZED", api.getSynchronization(false).blockingGet().synchronization?.status?.code)
        assertEquals("IN_PROGRESS", api.requestSynchronization().blockingGet().request?.status?.code)
        assertEquals("SYNCHRONIZED", api.getSynchronization(false).blockingGet().synchronization?.status?.code)
        assertEquals("IN_PROGRESS", api.getSynchronization(true).blockingGet().synchronization?.status?.code)
    }
}
