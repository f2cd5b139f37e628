/*
 * Stand-in for the bank's personal finance (Meniga) server (under /meniga), part of BackendStandIn:
 * transactions (read, update of booking date, flag and category, recategorization of a
 * transaction with the others of the same text), the categories, and the PDF of a transaction
 * asked on the BAPI transaction route, answered from the in-memory store below.
 */
package fr.lantabex.pulsar.stubs

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

class MenigaStandIn(private val mapper: ObjectMapper) {

    /** Transactions (their JSON fields) by id. */
    val transactions = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** Categories: id to name. */
    val categories = ConcurrentHashMap<Int, String>()

    private val downloadPath = Regex("/bapi/transaction/v1/transactions/([^/]+)/prepareDownload")

    /** Whether [path] asks the PDF of a transaction of the store. */
    fun servesDownload(path: String) = downloadPath.matchEntire(path)?.groupValues?.get(1)?.let(transactions::containsKey) == true

    fun dispatch(request: RecordedRequest): MockResponse {
        val route = request.requestUrl!!.encodedPath.removePrefix("/meniga/")
        val body by lazy { mapper.readTree(request.body.readUtf8()) }
        return when {
            request.method == "GET" && route == "categories" ->
                json(mapOf("data" to categories.map { (id, name) -> mapOf("id" to id, "name" to name) }))
            request.method == "POST" && route == "transactions/recategorize" -> {
                val ids = body.path("transactionIds").map { it.asText() }
                val asked = ids.map { transactions[it] ?: return notFound() }
                val texts = asked.mapNotNull { it["text"] }
                // The transactions asked and every other one of the same text
                (asked + transactions.values.filter { it["text"] in texts }).forEach { it["categoryId"] = body.path("categoryId").asInt() }
                MockResponse().setResponseCode(204)
            }
            route.startsWith("transactions/") -> {
                val transaction = transactions[route.removePrefix("transactions/")] ?: return notFound()
                when (request.method) {
                    "GET" -> json(mapOf("data" to transaction))
                    "PUT" -> {
                        val date = body.path("date")
                        if (!date.isMissingNode && runCatching { LocalDate.parse(date.asText()) }.isFailure) {
                            return json(mapOf("errors" to listOf(mapOf("code" to "BAD_REQUEST", "message" to "Bad date"))), 400)
                        }
                        listOf("date", "isFlagged", "categoryId").filter(body::has)
                            .forEach { transaction[it] = mapper.treeToValue(body.path(it), Any::class.java) }
                        json(mapOf("data" to transaction))
                    }
                    else -> notFound()
                }
            }
            else -> notFound()
        }
    }

    /**
     * Writes the PDF of the transaction (its text and amount) to [files] and gives its URL, when
     * the request names the transaction.
     */
    fun prepareDownload(request: RecordedRequest, files: MutableMap<String, ByteArray>): MockResponse {
        val url = request.requestUrl!!
        val id = downloadPath.matchEntire(url.encodedPath)!!.groupValues[1]
        val body = mapper.readTree(request.body.readUtf8()).path("characteristics")
        if (body.path("id").path("id").asText() != id) {
            return json(mapOf("errors" to listOf(mapOf("code" to "BAD_REQUEST", "message" to "Bad id"))), 400)
        }
        val transaction = transactions.getValue(id)
        files["transaction-$id.pdf"] = "%PDF-1.4\n${transaction["text"]} ${transaction["amount"]}\n".toByteArray()
        return json(mapOf("downloadUrl" to "${url.scheme}://${url.host}:${url.port}/files/transaction-$id.pdf"))
    }

    private fun json(body: Any, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(body))

    private fun notFound() = json(mapOf("errors" to listOf(mapOf("code" to "NOT_FOUND", "message" to "No such resource"))), 404)
}
