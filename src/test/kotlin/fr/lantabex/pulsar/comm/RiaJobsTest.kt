package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.ria.services.ProfessionalSituationRiaApi
import fr.lantabex.pulsar.comm.ria.services.TransferRiaApi
import fr.lantabex.pulsar.comm.ria.services.TransferWiseRiaApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The RIA facades of transfers and professional situations, against the stand-in's static files. */
@RunWith(RobolectricTestRunner::class)
class RiaJobsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()

    @Test
    fun `transfers read their allowed countries and printable template`() {
        backend.riaFiles["transfer/allowed-country-codes.json"] = mapOf("countryCodes" to listOf("FR", "DE"))
        backend.riaFiles["transfer/printable-template.json"] = mapOf("title" to "Receipt")
        val api = koin.get<TransferRiaApi>()
        assertEquals(listOf("FR", "DE"), api.getAllowedCountryCodes().blockingGet().countryCodes)
        assertEquals("Receipt", api.getTransferPrintableTemplate().blockingGet().title)
    }

    @Test
    fun `international transfers keep their currencies but read the FAQ each time`() {
        backend.riaFiles["transfer/transferwise/currencies.json"] = mapOf("currencies" to listOf(mapOf("code" to "USD")))
        backend.riaFiles["transfer/transferwise/faq.json"] = mapOf("questions" to listOf(mapOf("question" to "Fees?")))
        val api = koin.get<TransferWiseRiaApi>()
        // Trace: currencies cost one request and the second call is served from the cache, while
        // the FAQ costs one request per call, which makes 1 + 2 = 3.
        repeat(2) { assertEquals("USD", api.getCurrencies().blockingGet().currencies.single().code) }
        repeat(2) { assertEquals("Fees?", api.getFaq().blockingGet().questions.single().question) }
        assertEquals(3, backend.requestCount)
    }

    @Test
    fun `the professional situations are read, a missing file fails`() {
        val api = koin.get<ProfessionalSituationRiaApi>()
        // A file not yet registered answers 404 as a BAPIException, and the read succeeds once the
        // file is added.
        api.getProfessionalSituation().test().await().assertError { it is BAPIException && it.statusCode == 404 }
        backend.riaFiles["csp/decision-making.json"] = mapOf("situations" to listOf(mapOf("code" to "31", "label" to "Engineer")))
        assertEquals("Engineer", api.getProfessionalSituation().blockingGet().situations.single().label)
    }
}
