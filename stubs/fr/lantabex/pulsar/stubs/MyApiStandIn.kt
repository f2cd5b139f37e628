/*
 * Stand-in for the bank's MyApi server (under /myapi), part of BackendStandIn: digital boxes and
 * their documents, and the document filing plan settings, answered from the in-memory store below.
 */
package fr.lantabex.pulsar.stubs

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

class MyApiStandIn(private val mapper: ObjectMapper) {

    /** A digital box: whether its owner may subscribe, and its documents (newest first). */
    data class DigitalBox(val eligible: Boolean, val documents: List<Document> = emptyList())

    data class Document(val id: String, val name: String, val type: String, val subTheme: String, val acquisitionDate: String)

    val digitalBoxes = ConcurrentHashMap<String, DigitalBox>()

    /** Filing plan settings by document id, as the server's JSON. */
    val filingPlanSettings = ConcurrentHashMap<String, Any>()

    fun dispatch(request: RecordedRequest, base: String): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments.drop(1)
        val box = segments.getOrNull(3)?.let { digitalBoxes[it] }
        return when {
            segments.take(3) == listOf("pdcSetting", "v1", "documentFilingPlanSettings") ->
                filingPlanSettings[segments.getOrNull(3)]?.let { json(mapOf("response" to it)) } ?: error(404, "Unknown document")
            segments.take(3) != listOf("digitalbox", "v1", "digitalbox") || box == null -> error(404, "Unknown digital box")
            request.method == "POST" && segments.getOrNull(4) == "eligibilite" ->
                json(mapOf("reponse" to mapOf("characteristics" to mapOf("indicateurEligibilite" to box.eligible))))
            request.method == "GET" && segments.size == 5 && segments[4] == "vueDocuments" -> documents(box, url)
            request.method == "GET" && segments.size == 7 && segments[6] == "binary" ->
                box.documents.find { it.id == segments[5] }
                    ?.let { json(mapOf("url" to "${base}myapi/files/${it.id}/${url.queryParameter("documentType")}")) }
                    ?: error(404, "Unknown document")
            else -> error(405, "${request.method} ${url.encodedPath} is not served")
        }
    }

    /** The box's documents after the recovery key (the last document id read), filtered, one page. */
    private fun documents(box: DigitalBox, url: okhttp3.HttpUrl): MockResponse {
        val after = url.queryParameter("recoveryKey")?.let { key -> box.documents.indexOfFirst { it.id == key } + 1 } ?: 0
        val from = url.queryParameter("dateDebutRecherche")
        val to = url.queryParameter("dateFinRecherche")
        val page = box.documents.drop(after).filter {
            (from == null || it.acquisitionDate >= from) && (to == null || it.acquisitionDate <= to) &&
                url.queryParameter("sousThemeCode").let { code -> code == null || code == it.subTheme } &&
                url.queryParameter("documentType").let { type -> type == null || type == it.type }
        }.take(url.queryParameter("pageSize")?.toIntOrNull() ?: Int.MAX_VALUE)
        return json(mapOf("reponse" to page.map {
            mapOf(
                "identification" to mapOf("documentId" to mapOf("id" to it.id)),
                "characteristics" to mapOf(
                    "nomDocument" to it.name, "acquisitionDate" to it.acquisitionDate,
                    "documentType" to mapOf("code" to it.type), "sousThemeCodes" to listOf(mapOf("code" to it.subTheme))
                )
            )
        }))
    }

    private fun json(body: Any, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(body))

    private fun error(code: Int, message: String) =
        json(mapOf("errors" to listOf(mapOf("code" to code.toString(), "message" to message))), code)
}
