/*
 * Stand-in for the bank's REST servers (BAPI under /bapi, RIA under /ria, MyApi under /myapi: MyApiStandIn.kt, WsBad under /wsbad: WsBadStandIn.kt,
 * personal finance under /meniga: MenigaStandIn.kt), which can't be had here.
 * An okhttp3 MockWebServer on localhost; the app reaches it through the Koin property
 * NETWORK_DOMAIN_PROPERTY (the configuration's network domain). Each answer is computed from the request and the in-memory store below,
 * which runs and tests fill.
 */
package fr.lantabex.pulsar.stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

class BackendStandIn : Dispatcher() {

    private val mapper = ObjectMapper()
    private val server = MockWebServer()

    /** BAPI resources by path (under /bapi, without query), answered to GET as they are. */
    val resources = ConcurrentHashMap<String, Any>()

    /** Assistance anchors by bank id and anchor id. */
    val anchors = ConcurrentHashMap<Pair<String, String>, Any>()

    /** Assistance answers (activities) by question, given in any conversation. */
    val assistantAnswers = ConcurrentHashMap<String, List<Any>>()

    /** Assistance documents (title, documentUrl): a search lists those whose title holds the query. */
    val assistanceDocuments: MutableList<Map<String, String>> = java.util.concurrent.CopyOnWriteArrayList()

    /** Assistance conversations opened so far: their characteristic (anchorId, bankId, market...) by conversation id. */
    val conversations = ConcurrentHashMap<String, JsonNode>()

    /** Feedback values posted, with their conversation id. */
    val feedbacks: MutableList<Pair<String, Int>> = java.util.concurrent.CopyOnWriteArrayList()

    /** Bank code and person id of the club members. */
    val clubMembers: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()

    /** Media control requests received (their characteristics). */
    val controlRequests: MutableList<JsonNode> = java.util.concurrent.CopyOnWriteArrayList()

    /** Refund reason codes asked, by income debiting id. */
    val refunds = ConcurrentHashMap<String, String>()
    /** Investor questionnaires' validity (the item's characteristics) by survey type code. */
    val surveys = ConcurrentHashMap<String, Map<String, Any?>>()

    /** RIA static files by path (under /ria). */
    val riaFiles = ConcurrentHashMap<String, Any>()

    /** The MyApi server's store and routes (under /myapi). */
    val myApi = MyApiStandIn(mapper)

    /** Downloadable files (documents, terms of use) by path (under /files). */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** BAPI services' stores and routes (BapiServicesStandIn.kt). */
    val bapiServices = BapiServicesStandIn(mapper, files)

    /** The Wero server's store and routes (under /wero), (WeroStandIn.kt). */
    val wero = WeroStandIn(mapper)

    /** The WsBad (eDocuments) server's store and routes (under /wsbad). */
    val wsBad = WsBadStandIn(mapper)

    /** The personal finance server's store and routes (under /meniga). */
    val meniga = MenigaStandIn(mapper)

    /** The identity provider and the gateway's authorization server. */
    val identity = IdentityProviderStandIn()

    /** The number of requests answered so far. */
    val requestCount: Int get() = server.requestCount

    /** Starts the server and gives its base URL. */
    fun start(): String {
        server.dispatcher = this
        server.start()
        return server.url("/").toString()
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "BAD_REQUEST", "No URL")
        val path = url.encodedPath
        identity.answer(request, path)?.let { return it }
        return when {
            request.method == "GET" && path.startsWith("/bapi/customerAssistance/v1/anchors/") ->
                anchors[url.queryParameter("bankId").orEmpty() to path.substringAfterLast('/')]
                    ?.let { json(mapOf("anchor" to it)) } ?: notFound(path)
            path.startsWith("/bapi/customerAssistance/v1/") -> assistance(request.method, path.removePrefix("/bapi/customerAssistance/v1/"), url, request)
            request.method == "POST" && path == "/bapi/bankMember/v1/bankMembers/clubMemberEligibility" ->
                clubMemberEligibility(mapper.readTree(request.body.readUtf8()))
            request.method == "POST" && path == "/bapi/mediaControl/v1/controlRequests" ->
                mapper.readTree(request.body.readUtf8()).let { body -> controlRequests.add(body.path("characteristics")); json(body, 201) }
            request.method == "POST" && refundPath.matches(path) ->
                refund(path.removePrefix("/bapi").removeSuffix("/refund"), mapper.readTree(request.body.readUtf8()))
            wero.serves(path) -> wero.dispatch(request, server.url("/").toString())
            request.method == "POST" && meniga.servesDownload(path) -> meniga.prepareDownload(request, files)
            bapiServices.serves(path) -> bapiServices.dispatch(request)
            path.startsWith("/meniga/") -> meniga.dispatch(request)
            path.startsWith("/wsbad/") -> wsBad.dispatch(request)
            path.startsWith("/myapi/") -> myApi.dispatch(request, server.url("/").toString())
            request.method == "POST" && path == "/bapi/survey/v2/surveys/calculateValidityBatch" ->
                calculateValidityBatch(mapper.readTree(request.body.readUtf8()))
            request.method == "GET" && path.startsWith("/ria/") ->
                riaFiles[path.removePrefix("/ria/")]?.let(::json) ?: notFound(path)
            request.method == "GET" && path.startsWith("/files/") ->
                files[path.removePrefix("/files/")]?.let { MockResponse().setBody(okio.Buffer().write(it)) } ?: notFound(path)
            request.method == "GET" && path.startsWith("/bapi/") ->
                resources[path.removePrefix("/bapi")]?.let(::json) ?: notFound(path)
            else -> error(405, "METHOD_NOT_ALLOWED", "${request.method} $path is not served")
        }
    }

    private fun assistance(method: String?, route: String, url: okhttp3.HttpUrl, request: RecordedRequest): MockResponse {
        val parts = route.split('/')
        return when {
            method == "GET" && route == "documents" -> {
                val query = url.queryParameter("query").orEmpty().trim()
                json(mapOf("items" to assistanceDocuments.filter { it["title"].orEmpty().contains(query, ignoreCase = true) }
                    .map { mapOf("characteristic" to it) }))
            }
            method == "POST" && route == "conversations" -> {
                val body = mapper.readTree(request.body.readUtf8())
                val id = "conversation-${conversations.size + 1}"
                conversations[id] = body.path("characteristic")
                json(mapOf("conversation" to mapOf("identification" to mapOf("conversationId" to mapOf("id" to id)), "characteristic" to body.path("characteristic"))))
            }
            method == "POST" && parts.size == 3 && parts[0] == "conversations" && conversations.containsKey(parts[1]) -> {
                val body = mapper.readTree(request.body.readUtf8())
                when (parts[2]) {
                    "activities" -> assistantAnswers[body.path("characteristic").path("content").asText()]
                        ?.let { json(mapOf("activities" to it)) } ?: notFound(route)
                    "feedback" -> {
                        feedbacks += parts[1] to body.path("feedbackValue").asInt()
                        json(mapOf("feedback" to body))
                    }
                    else -> notFound(route)
                }
            }
            else -> notFound(route)
        }
    }

    private fun clubMemberEligibility(body: JsonNode): MockResponse {
        val person = body.path("characteristics").path("physicalPersonId")
        if (person.isMissingNode) return error(400, "BAD_REQUEST", "physicalPersonId is missing")
        val member = person.path("bankCode").asText() to person.path("id").asText()
        return json(
            mapOf(
                "clubMemberEligibility" to mapOf(
                    "characteristics" to mapOf(
                        "physicalPersonId" to person,
                        "clubMemberEligibilityIndicator" to (member in clubMembers)
                    )
                )
            )
        )
    }

    /**
     * A refund is recorded when the debiting's stored eligibility allows it without condition;
     * otherwise it is refused (422).
     */
    private fun refund(debiting: String, body: JsonNode): MockResponse {
        val eligibility = (resources["$debiting/refundEligibility"]?.let { mapper.valueToTree<JsonNode>(it) } ?: mapper.createObjectNode())
            .path("refundEligibility").path("characteristics").path("refundPossibilityType").path("code").asText()
        if (eligibility != "REFUNDABLE") return error(422, "NOT_REFUNDABLE", "This direct debit cannot be refunded")
        refunds[debiting.substringAfterLast('/')] = body.path("characteristics").path("refundReasonType").path("code").asText()
        return MockResponse().setResponseCode(204)
    }

    private val refundPath = Regex("/bapi/incomeDebiting/v1/incomeDebitings/[^/]+/refund")

    /** One item per requested survey type held in [surveys], with the request's type and related id. */
    private fun calculateValidityBatch(body: JsonNode): MockResponse {
        val items = body.path("characteristics").path("calculateValidityItems").mapNotNull { item ->
            val asked = item.path("characteristics")
            surveys[asked.path("surveyType").path("code").asText()]?.let { validity ->
                mapOf("characteristics" to mapOf("surveyType" to asked.path("surveyType"), "relatedId" to asked.path("relatedId")) + validity)
            }
        }
        return json(mapOf("calculateValidityBatch" to mapOf("characteristics" to mapOf("calculateValidityItems" to items))))
    }

    private fun json(body: Any, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(body))

    private fun notFound(path: String) = error(404, "NOT_FOUND", "No resource at $path")

    private fun error(code: Int, errorCode: String, message: String) =
        json(mapOf("errors" to listOf(mapOf("code" to errorCode, "message" to message))), code)
}
