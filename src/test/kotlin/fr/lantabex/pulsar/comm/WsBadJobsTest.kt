package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatenotificationfrequency.UpdateNotificationFrequencyRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatesubscriptionstates.SubscriptionState
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatesubscriptionstates.SubscriptionStateListRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.contracts.ContractInformationListRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.documents.DocumentInformationListRequest
import fr.lantabex.pulsar.sdkred.comm.service.ContractsApi
import fr.lantabex.pulsar.sdkred.comm.service.DocumentsApi
import fr.lantabex.pulsar.stubs.WsBadStandIn.Contract
import fr.lantabex.pulsar.stubs.WsBadStandIn.Document
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The WsBad (eDocuments) facades as commModule joins them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WsBadJobsTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        backend.wsBad.persons += mapOf("P1" to "Ann", "P2" to "Bob")
        backend.wsBad.categories["STMT"] = "Statements"
    }

    @Test
    fun `contracts are listed by person and category and their subscription changes`() {
        backend.wsBad.contracts += mapOf("C1" to Contract("P1", "STMT", "Current", false), "C2" to Contract("P2", "STMT", "Savings", false))
        val contracts = koin.get<ContractsApi>()
        assertEquals(listOf("Ann", "Bob"), contracts.getPersons().blockingGet().persons.mapNotNull { it.name }.sorted())
        assertEquals("Statements", contracts.getCategories().blockingGet().categories.single().label)
        assertEquals(listOf("C1"), contracts.getContractInformationList(ContractInformationListRequest(listOf("P1"))).blockingGet().contracts.map { it.contractId })

        val documents = koin.get<DocumentsApi>()
        assertEquals(listOf(true), documents.subscribeToDocuments(SubscriptionStateListRequest(listOf(SubscriptionState("C2", true)))).blockingGet().states.map { it.subscribed })
        assertEquals(true, backend.wsBad.contracts["C2"]?.subscribed)
        documents.subscribeToDocuments(SubscriptionStateListRequest(listOf(SubscriptionState("C9", true)))).test().await()
            .assertError { it is BAPIException && it.statusCode == 404 }
    }

    @Test
    fun `documents are listed within the dates asked for and the notification frequency is set`() {
        backend.wsBad.documents += mapOf("D1" to Document("P1", "STMT", "January", "2024-01-31"), "D2" to Document("P1", "STMT", "March", "2024-03-31"))
        val api = koin.get<DocumentsApi>()
        assertEquals(listOf("Ann", "Bob"), api.getPersons().blockingGet().persons.mapNotNull { it.name }.sorted())
        assertEquals("STMT", api.getCategories().blockingGet().categories.single().code)
        val listed = api.getDocumentInformationList(DocumentInformationListRequest(categoryCodes = listOf("STMT"), startDate = "2024-02-01")).blockingGet()
        assertEquals(listOf("March"), listed.documents.map { it.name })

        assertEquals("WEEKLY", api.updateNotificationFrequency(UpdateNotificationFrequencyRequest("WEEKLY")).blockingGet().frequencyId)
        assertEquals("WEEKLY", backend.wsBad.notificationFrequency)
    }
}
