package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api.DigitalBoxApi
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api.PdcSettingApi
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.error.MyApiException
import fr.lantabex.pulsar.stubs.MyApiStandIn.DigitalBox
import fr.lantabex.pulsar.stubs.MyApiStandIn.Document
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The MyApi facades as commModule joins them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyApiJobsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()
    private val baseUrl get() = standIn.baseUrl

    @Test
    fun `the digital box gives its eligibility, its filtered pages of documents and a document's URL`() {
        backend.myApi.digitalBoxes["B1"] = DigitalBox(
            eligible = true,
            documents = listOf(
                Document("d3", "March", "RLV", "BANK", "2024-03-01"),
                Document("d2", "Tax", "IFU", "TAX", "2024-02-01"),
                Document("d1", "January", "RLV", "BANK", "2024-01-01")
            )
        )
        val api = koin.get<DigitalBoxApi>()
        assertEquals(true, api.getEligibility("B1").blockingGet().response?.characteristics?.eligibility)

        val first = api.getDocuments("B1", null, 1, null, null, "BANK", null).blockingGet()
        assertEquals(listOf("March"), first.items?.map { it.characteristics?.documentName })
        val next = api.getDocuments("B1", "d3", 5, "2024-01-01", null, "BANK", null).blockingGet()
        assertEquals(listOf("d1"), next.items?.map { it.identification?.documentId?.id })

        assertEquals("${baseUrl}myapi/files/d2/IFU", api.getDocumentUrl("B1", "d2", "IFU").blockingGet())
    }

    @Test
    fun `the filing plan settings of a document are read, an unknown one fails with a MyApi error`() {
        backend.myApi.filingPlanSettings["doc 1"] = mapOf("documentFilingPlanSettingLabel" to "Statements")
        val api = koin.get<PdcSettingApi>()
        api.getFilterSettings("none").test().await()
            .assertError { it is MyApiException && it.getFirstErrorCode() == "404" }
        assertEquals("Statements", api.getFilterSettings("doc 1").blockingGet().response?.documentFilingPlanSettingLabel)
    }
}
