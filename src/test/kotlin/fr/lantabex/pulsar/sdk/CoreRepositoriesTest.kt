package fr.lantabex.pulsar.sdk

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.login.UserCapacitiesInfo
import fr.lantabex.pulsar.sdk.domain.repository.agent.AgentBapiRepository
import fr.lantabex.pulsar.sdk.domain.repository.lep.LepBapiRepository
import fr.lantabex.pulsar.sdk.domain.repository.person.PersonBapiRepository
import fr.lantabex.pulsar.sdk.domain.repository.user.UserBapiRepository
import fr.lantabex.pulsar.sdk.ui.error.errorMessage
import fr.lantabex.pulsar.sdk.ui.error.isForbiddenError
import fr.lantabex.pulsar.sdk.ui.error.isFunctionalError
import fr.lantabex.pulsar.sdk.ui.error.isRetryableError
import fr.lantabex.pulsar.sdk.utils.FileDownloader
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The core repositories and the file downloader as coreModule joins them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoreRepositoriesTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()
    private val baseUrl get() = standIn.baseUrl

    @Test
    fun `the user's capacities and person come from the BAPI user`() {
        backend.resources["/user/v1/users/currentUser"] = mapOf(
            "user" to mapOf(
                "personId" to mapOf("entityCode" to "B1", "id" to "42"),
                "subscriptionType" to mapOf("code" to "2"),
                "individualEnterpriseInDoubleSubscription" to true
            )
        )
        val users = koin.get<UserBapiRepository>()
        assertEquals(UserCapacitiesInfo("2", true, false), users.getUserCapacitiesInfo().blockingGet())
        val person = koin.get<PersonBapiRepository>().getPersonCoreId(users.getUserInfo().blockingGet()).blockingGet()
        assertEquals("B1-42", person.coreId)
    }

    @Test
    fun `the advisor's agent gives the email to write to, no agent fails`() {
        backend.bapiServices.agentsByAdvisor["B1-42"] = mapOf("Ann" to "ann@bank.test")
        val agents = koin.get<AgentBapiRepository>()
        assertEquals("ann@bank.test", agents.getAgentEmail("B1-42").blockingGet())
        agents.getAgentEmail("B1-43").test().await().assertError(IllegalStateException::class.java)
    }

    @Test
    fun `a LEP contract is read by its id`() {
        backend.resources["/savingAccountContract/v1/leps/L1"] = mapOf("label" to "LEP", "balance" to mapOf("value" to 7700.0))
        assertEquals(7700.0, koin.get<LepBapiRepository>().getLep("B1", "L1").blockingGet().balance?.value)
    }

    @Test
    fun `a file is downloaded into the storage its kind asks for, an HTTP error fails`() {
        backend.resources["/documents/eula"] = mapOf("text" to "terms")
        val downloader = koin.get<FileDownloader>()
        val file = downloader.downloadFile("${baseUrl}bapi/documents/eula", "documents/eula.json", true).blockingGet()
        assertEquals("{\"text\":\"terms\"}", file.readText())
        assertEquals(true, file.path.startsWith(GlobalContext.get().get<android.content.Context>().filesDir.path))
        assertEquals("download.csv", downloader.download("${baseUrl}bapi/documents/eula", "CSV", false).blockingGet().name)

        downloader.downloadFile("${baseUrl}bapi/none", "x.pdf", false).test().await()
            .assertError { it is BAPIException && it.statusCode == 404 }
    }


    @Test
    fun `a BAPI amount without value gives no amount`() {
        assertEquals(Amount(12.5, "USD"), Amount.fromDtoOrNull(AmountBapi(12.5, "USD")))
        assertEquals(Amount(3.0, "EUR"), Amount.fromDtoOrNull(AmountBapi(3.0)))
        assertNull(Amount.fromDtoOrNull(AmountBapi(currencyCode = "EUR")))
        assertNull(Amount.fromDtoOrNull(null))
    }
}
