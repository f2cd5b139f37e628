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
    fun `the digital box gives its eligibility, its documents and a document's URL`() {
        // Box B1 is eligible and holds a single document whose id is d2, whose name is Tax and
        // whose IFU value appears in its file URL.
        backend.myApi.digitalBoxes["B1"] = DigitalBox(eligible = true, documents = listOf(Document("d2", "Tax", "IFU", "TAX", "2024-02-01")))
        val api = koin.get<DigitalBoxApi>()
        assertEquals(true, api.getEligibility("B1").blockingGet().response?.characteristics?.eligibility)
        // The documents are asked for with a page size of 10 and every filter left null.
        val documents = api.getDocuments("B1", null, 10, null, null, null, null).blockingGet().items
        assertEquals(listOf("d2" to "Tax"), documents?.map { it.identification?.documentId?.id to it.characteristics?.documentName })
        // baseUrl already ends with a slash, so the URL is the root followed by myapi/files, the
        // document id and the IFU segment.
        assertEquals("${baseUrl}myapi/files/d2/IFU", api.getDocumentUrl("B1", "d2", "IFU").blockingGet())
    }

    @Test
    fun `the filing plan settings of a document are read, an unknown one fails with a MyApi error`() {
        backend.myApi.filingPlanSettings["doc 1"] = mapOf("documentFilingPlanSettingLabel" to "Statements")
        val api = koin.get<PdcSettingApi>()
        // An id with no settings fails with a MyApiException whose first error code is the string
        // "404".
        api.getFilterSettings("none").test().await()
            .assertError { it is MyApiException && it.getFirstErrorCode() == "404" }
        assertEquals("Statements", api.getFilterSettings("doc 1").blockingGet().response?.documentFilingPlanSettingLabel)
    }
}
