/*
 * Stand-in for BAPI services of the bank's servers (under /bapi), part of BackendStandIn:
 * agents, European payment requests, bank switch folders, user reports, transactions, augmented transactions, transaction
 * download requests (their files written to the files store), the personal finance
 * synchronization and the cards' wallet tokens, answered from the in-memory
 * store below.
 */
package fr.lantabex.pulsar.stubs

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BapiServicesStandIn(private val mapper: ObjectMapper, private val files: MutableMap<String, ByteArray> = ConcurrentHashMap()) {

    /** Payment requests the user made, by id, as the server keeps them. */
    val paymentRequests = ConcurrentHashMap<String, Any>()

    /** Ids of the payment requests the user received and has not rejected. */
    val receivedPaymentRequests: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Bank switch folders: id to status code. */
    val bankSwitchFolders = ConcurrentHashMap<String, String>()

    /** The user ids of the user reports received, in order. */
    val userReports = CopyOnWriteArrayList<String>()

    /** Transactions (their identity's JSON fields) by contract id, and by card id and outstanding amount period. */
    val contractTransactions = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    val cardTransactions = ConcurrentHashMap<Pair<String, String>, List<Map<String, Any?>>>()

    /** Augmented transactions (their identification and identity JSON fields) by contract id, newest first. */
    val augmentedTransactions = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /** Transaction download requests made (their identity, with id, status and dates), oldest first. */
    val downloadRequests = CopyOnWriteArrayList<ObjectNode>()

    /** The status code of the user's personal finance synchronization; null when the user has none. */
    @Volatile
    var pfmSynchronizationStatus: String? = null

    /** The agents (name to email) holding the professional role of each advisor id. */
    val agentsByAdvisor = ConcurrentHashMap<String, Map<String, String>>()

    /** The wallet tokens enrolled (their tokenReferenceId and tokenRequestorId) by card id. */
    val walletTokens = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    private val prefixes = listOf("/bapi/mobPay/", "/bapi/agent/v1/agents/search", "/bapi/feature/", "/bapi/europeanPaymentRequest/", "/bapi/bankSwitchFolder/", "/bapi/event/", "/bapi/transaction/", "/bapi/augmentedTransaction/v1/augmentedTransactions/search", "/bapi/transactionDownload/")

    fun serves(path: String) = prefixes.any(path::startsWith)

    fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments.drop(1)
        val route = "${request.method} ${segments.take(4).joinToString("/")}"
        return when (route) {
            "POST europeanPaymentRequest/v1/europeanPaymentRequest" -> {
                val body = mapper.readTree(request.body.readUtf8()) as ObjectNode
                val id = "EPR${paymentRequests.size + 1}"
                body.putObject("europeanPaymentRequestIdentification").putObject("europeanPaymentRequestId").put("id", id)
                paymentRequests[id] = body
                json(mapOf("europeanPaymentRequest" to body), 201)
            }
            "DELETE europeanPaymentRequest/v1/europeanPaymentRequest/${segments.getOrNull(3)}" ->
                paymentRequests.remove(segments[3])?.let { MockResponse().setResponseCode(204) } ?: notFound()
            "POST europeanPaymentRequest/v1/europeanPaymentReceivedRequest/${segments.getOrNull(3)}" ->
                if (segments.getOrNull(4) == "reject" && receivedPaymentRequests.remove(segments[3])) {
                    json(mapOf("reject" to mapper.readTree(request.body.readUtf8())))
                } else notFound()
            "GET bankSwitchFolder/v1/bankSwitchFolders/search" -> json(mapOf("items" to bankSwitchFolders
                .filterValues { status -> url.queryParameter("statusCode").let { it == null || it == status } }
                .map { (id, status) -> mapOf("bankSwitchFolderId" to mapOf("id" to id), "status" to mapOf("code" to status)) }))
            "POST event/v1/events/userReport" -> {
                val entity = mapper.readTree(request.body.readUtf8())
                    .at("/userReport/characteristics/header/producer/producingEntity/id")
                if (entity.isMissingNode) json(mapOf("errors" to listOf(mapOf("code" to "BAD_REQUEST"))), 400)
                else MockResponse().setResponseCode(201).also { userReports += entity.asText() }
            }
            "GET transaction/v1/transactions/search" -> when (segments.getOrNull(4)) {
                "byContract" -> contractTransactions[url.queryParameter("contractId")]
                "byCard" -> cardTransactions[url.queryParameter("cardId").orEmpty() to url.queryParameter("outstandingAmountPeriod").orEmpty()]
                else -> null
            }?.let { page(it, url) } ?: notFound()
            "POST transaction/v1/transactions/${segments.getOrNull(3)}" -> {
                val body = mapper.readTree(request.body.readUtf8()).path("characteristics")
                val contract = segments[3]
                if (segments.getOrNull(4) != "prepareDownload" || !contractTransactions.containsKey(contract)) notFound()
                else if (body.path("id").path("id").asText() != contract) json(mapOf("errors" to listOf(mapOf("code" to "BAD_REQUEST"))), 400)
                else json(mapOf("downloadUrl" to "${url.scheme}://${url.host}:${url.port}/files/$contract-${body.path("areaType").path("code").asText()}.csv"))
            }
            "GET augmentedTransaction/v1/augmentedTransactions/search" -> augmentedTransactions[url.queryParameter("contractId")]
                ?.let { augmentedPage(it, url) } ?: notFound()
            "GET transactionDownload/v1/historyRequests" -> {
                val size = url.queryParameter("pageSize")?.toIntOrNull() ?: 20
                val from = (url.queryParameter("pageNumber")?.toIntOrNull() ?: 0) * size
                json(mapOf("operationIdResponseItem" to downloadRequests.reversed().drop(from).take(size)
                    .map { mapOf("identification" to it.path("identification"), "identity" to it) }))
            }
            "POST transactionDownload/v1/historyRequests" -> {
                val request = mapper.readTree(request.body.readUtf8()) as ObjectNode
                if (request.path("contractId").path("id").asText().isEmpty()) json(mapOf("errors" to listOf(mapOf("code" to "BAD_REQUEST"))), 400)
                else {
                    request.putObject("identification").putObject("historyRequestId").put("id", "R${downloadRequests.size + 1}")
                    request.put("creationDate", LocalDate.now().toString()).put("expirationDate", LocalDate.now().plusDays(30).toString())
                    request.putObject("status").put("code", "PROCESSED")
                    downloadRequests += request
                    json(mapOf("historyRequest" to request), 201)
                }
            }
            "POST transactionDownload/v1/historyRequests/${segments.getOrNull(3)}" ->
                downloadRequests.firstOrNull { it.at("/identification/historyRequestId/id").asText() == segments[3] }
                    ?.takeIf { segments.getOrNull(4) == "prepareDownload" }
                    ?.let { prepareDownload(it, url) } ?: notFound()
            "GET transactionDownload/v1/lastDownloadHistoryViews" -> json(mapOf("operationIdResponseItem" to downloadRequests
                .groupBy { it.path("contractId").path("id").asText() }
                .map { (contract, requests) -> mapOf("identity" to mapOf("contractId" to mapOf("id" to contract),
                    "downloadDate" to requests.maxOf { it.path("creationDate").asText() })) }))
            "GET agent/v1/agents/search" -> json(mapOf("agents" to agentsByAdvisor[url.queryParameter("advisorId")].orEmpty()
                .map { (name, email) -> mapOf("identity" to mapOf("label" to name, "communication" to mapOf("email" to email))) }))
            "GET feature/v1/userPfmSynchronizations/currentUser" -> pfmSynchronizationStatus
                ?.let { json(mapOf("synchronization" to mapOf("status" to mapOf("code" to it)))) } ?: notFound()
            "POST feature/v1/userPfmSynchronizations/currentUser" ->
                if (segments.getOrNull(4) != "synchronizationRequest" || pfmSynchronizationStatus == null) notFound()
                else {
                    pfmSynchronizationStatus = "IN_PROGRESS"
                    json(mapOf("request" to mapOf("status" to mapOf("code" to "IN_PROGRESS"))), 201)
                }
            "POST mobPay/v1/cards/${segments.getOrNull(3)}" -> {
                @Suppress("UNCHECKED_CAST")
                val token = mapper.readValue(request.body.readUtf8(), Map::class.java) as Map<String, Any?>
                walletTokens.merge(segments[3], listOf(token)) { old, new -> old + new }
                MockResponse().setResponseCode(201)
            }
            else -> notFound()
        }
    }

    /** The transactions after the recovery key (an index), at most pageSize, with the next page's key. */
    private fun page(transactions: List<Map<String, Any?>>, url: okhttp3.HttpUrl): MockResponse {
        val from = url.queryParameter("recoveryKey")?.toIntOrNull() ?: 0
        val to = minOf(transactions.size, from + (url.queryParameter("pageSize")?.toIntOrNull() ?: transactions.size))
        return json(mapOf(
            "items" to transactions.subList(from, to).map { mapOf("transactionIdentity" to it) },
            "recoveryKey" to to.takeIf { it < transactions.size }?.toString()
        ))
    }

    /**
     * Writes the requested file: one line (label;amount) per transaction of the contract booked in
     * the request's period, separated as asked, and gives its URL.
     */
    private fun prepareDownload(request: ObjectNode, url: okhttp3.HttpUrl): MockResponse {
        val id = request.at("/identification/historyRequestId/id").asText()
        val period = request.path("startDate").asText()..request.path("endDate").asText()
        val separator = if (request.at("/separateType/code").asText() == "1") "," else ";"
        val lines = contractTransactions[request.path("contractId").path("id").asText()].orEmpty()
            .filter { (it["tradeDate"] as? String).orEmpty() in period }
            .map { "${it["label1"]}$separator${(it["balance"] as? Map<*, *>)?.get("value")}" }
        files["transactionDownload/$id"] = lines.joinToString("\n").toByteArray()
        return json(mapOf("prepareDownload" to mapOf("characteristics" to mapOf(
            "downloadUrl" to "${url.scheme}://${url.host}:${url.port}/files/transactionDownload/$id"))))
    }

    /** Like [page], the next page's recovery key given in a HAL "next" link. */
    private fun augmentedPage(transactions: List<Map<String, Any?>>, url: okhttp3.HttpUrl): MockResponse {
        val from = url.queryParameter("recoveryKey")?.toIntOrNull() ?: 0
        val to = minOf(transactions.size, from + (url.queryParameter("pageSize")?.toIntOrNull() ?: transactions.size))
        val next = url.newBuilder().setQueryParameter("recoveryKey", to.toString()).build().toString()
        return json(mapOf(
            "items" to transactions.subList(from, to),
            "_links" to if (to < transactions.size) mapOf("next" to mapOf("href" to next)) else emptyMap()
        ))
    }

    private fun json(body: Any, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(body))

    private fun notFound() = json(mapOf("errors" to listOf(mapOf("code" to "NOT_FOUND", "message" to "No such resource"))), 404)
}
