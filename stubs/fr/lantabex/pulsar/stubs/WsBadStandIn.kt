/*
 * Stand-in for the bank's WsBad (eDocuments) server (under /wsbad), part of BackendStandIn:
 * persons, categories, contracts and their eDocuments subscription, documents (with their file), the
 * notification frequency and the insurance contracts' management (DEA) page address, answered from
 * the in-memory store below.
 */
package fr.lantabex.pulsar.stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

class WsBadStandIn(private val mapper: ObjectMapper) {

    data class Contract(val personId: String, val categoryCode: String, val label: String, val subscribed: Boolean)

    data class Document(val personId: String, val categoryCode: String, val name: String, val date: String, val fileData: String? = null)

    /** Persons (id to name) and categories (code to label). */
    val persons = ConcurrentHashMap<String, String>()
    val categories = ConcurrentHashMap<String, String>()

    /** Contracts and documents by id. */
    val contracts = ConcurrentHashMap<String, Contract>()
    val documents = ConcurrentHashMap<String, Document>()

    @Volatile
    var notificationFrequency: String? = null

    data class InsuranceContract(val contractType: String, val deaUrl: String)

    /** Insurance contracts by id, with the address of their management (DEA) page. */
    val insuranceContracts = ConcurrentHashMap<String, InsuranceContract>()

    private val deaUrlPath = Regex("/wsbad/insurances/contracts/([^/]+)/deaUrl")

    fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        deaUrlPath.matchEntire(url.encodedPath)?.takeIf { request.method == "GET" }?.let { match ->
            return insuranceContracts[match.groupValues[1]]?.takeIf { it.contractType == url.queryParameter("contractType") }
                ?.let { json(mapOf("url" to it.deaUrl)) } ?: error(404, "Unknown contract")
        }
        val route = request.requestUrl!!.encodedPath.removePrefix("/wsbad/edocuments/")
        val body by lazy { mapper.readTree(request.body.readUtf8()) }
        return when ("${request.method} $route") {
            "GET persons" -> json(mapOf("persons" to persons.map { (id, name) -> mapOf("id" to id, "name" to name) }))
            "GET categories" -> json(mapOf("categories" to categories.map { (code, label) -> mapOf("code" to code, "label" to label) }))
            "POST contracts/informationList" -> json(mapOf("contracts" to contracts
                .filter { (_, c) -> body.includes("personIds", c.personId) && body.includes("categoryCodes", c.categoryCode) }
                .map { (id, c) -> mapOf("contractId" to id, "label" to c.label, "categoryCode" to c.categoryCode, "subscribed" to c.subscribed) }))
            "POST documents/informationList" -> json(mapOf("documents" to documents
                .filter { (_, d) ->
                    body.includes("personIds", d.personId) && body.includes("categoryCodes", d.categoryCode) &&
                        body.path("startDate").textValue().let { it == null || d.date >= it } &&
                        body.path("endDate").textValue().let { it == null || d.date <= it }
                }
                .map { (id, d) -> mapOf("id" to id, "name" to d.name, "categoryCode" to d.categoryCode, "date" to d.date, "fileData" to d.fileData) }))
            "POST contracts/subscriptionStates" -> {
                val states = body.path("states").map { it.path("contractId").asText() to it.path("subscribed").asBoolean() }
                if (states.any { !contracts.containsKey(it.first) }) error(404, "Unknown contract")
                else json(mapOf("states" to states.map { (id, subscribed) ->
                    contracts.computeIfPresent(id) { _, c -> c.copy(subscribed = subscribed) }
                    mapOf("contractId" to id, "subscribed" to subscribed)
                }))
            }
            "POST notificationFrequency" -> body.path("frequencyId").textValue()
                ?.let { notificationFrequency = it; json(mapOf("frequencyId" to it)) } ?: error(400, "No frequency")
            else -> error(404, "No resource at $route")
        }
    }

    /** Whether the request's list [field] is empty or names [value]. */
    private fun JsonNode.includes(field: String, value: String) =
        path(field).let { list -> list.isEmpty || list.any { it.asText() == value } }

    private fun json(body: Any, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(body))

    private fun error(code: Int, message: String) =
        json(mapOf("errors" to listOf(mapOf("code" to code.toString(), "message" to message))), code)
}
