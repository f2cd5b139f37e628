/*
 * Stand-in for the Wero server (under /wero), part of BackendStandIn: enrolled accounts, the
 * wallet's payment means, the user's checked name, shared links (QR codes) and money requests,
 * answered from the in-memory store below (money requests are cancelled and refused through the
 * BAPI European payment request routes of BapiServicesStandIn).
 */
package fr.lantabex.pulsar.stubs

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class WeroStandIn(private val mapper: ObjectMapper) {

    /** Enrolled accounts (accountId, accountLabel, bankingClientLabel, balance). */
    val enrolledAccounts: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    /** The wallet's payment means (id, paymentSourceId, externalId, paymentSourceDisplayDigits, _embedded). */
    val paymentMeans: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    @Volatile
    var kycName: String = ""

    /** What each shared link made elsewhere holds (action, displayName, shareId, pro, amount), by link. */
    val sharedLinks = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Money requests as the server gives them, in order. */
    val moneyRequests: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    /** Whether each contact deletion was the right of opposition. */
    val contactDeletions: MutableList<Boolean> = CopyOnWriteArrayList()

    /** The payment links made for QR codes (the encode requests' bodies). */
    val encodedPayments: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    fun serves(path: String) = path.startsWith("/wero/")

    fun dispatch(request: RecordedRequest, baseUrl: String): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        val body by lazy { mapper.readValue(request.body.readUtf8(), Map::class.java) }
        val bearer = request.getHeader("Authorization") == "Bearer $TOKEN"
        return when {
            request.method == "POST" && path == "/wero/token" -> json(mapOf("access_token" to TOKEN))
            request.method == "GET" && path == "/wero/kyc" -> json(mapOf("name" to kycName))
            request.method == "GET" && path == "/wero/enrolledAccounts" -> json(mapOf("weroEnrolledAccounts" to enrolledAccounts))
            !bearer && path in listOf("/wero/wallet", "/wero/shareUrl/encode") || !bearer && path.startsWith("/wero/qrCodes/") ->
                MockResponse().setResponseCode(401)
            request.method == "GET" && path == "/wero/wallet" -> json(mapOf("_embedded" to mapOf("paymentMeans" to paymentMeans)))
            request.method == "POST" && path == "/wero/shareUrl/encode" -> {
                encodedPayments += body.mapKeys { it.key.toString() }
                json(mapOf("url" to "${baseUrl}wero/qrCodes/${encodedPayments.size - 1}"))
            }
            request.method == "GET" && path.startsWith("/wero/qrCodes/") ->
                encodedPayments.getOrNull(path.substringAfterLast('/').toIntOrNull() ?: -1)?.let {
                    json(mapOf("dataUri" to "data:image/png;base64," + Base64.getEncoder().encodeToString(qrCodePng(baseUrl + path.removePrefix("/")))))
                } ?: notFound(path)
            request.method == "POST" && path == "/wero/shareUrl/decode" ->
                (sharedLinks[body["url"]] ?: encodedLink(body["url"].toString(), baseUrl))
                    ?.let { json(mapOf("namespace" to "wero", "p2pData" to it)) } ?: notFound(path)
            request.method == "GET" && path == "/wero/p2pRequests" -> {
                if (request.getHeader("X-App-Set-Id").isNullOrEmpty()) return MockResponse().setResponseCode(400)
                val page = url.queryParameter("page")?.toIntOrNull() ?: 0
                val pages = (moneyRequests.size + PAGE_SIZE - 1) / PAGE_SIZE
                json(mapOf(
                    "_embedded" to mapOf("p2pRequests" to moneyRequests.drop(page * PAGE_SIZE).take(PAGE_SIZE)),
                    "page" to mapOf("size" to PAGE_SIZE, "totalElements" to moneyRequests.size, "totalPages" to pages, "number" to page)
                ))
            }
            request.method == "DELETE" && path == "/wero/contact" -> {
                contactDeletions += url.queryParameter("opposition").toBoolean()
                MockResponse().setResponseCode(204)
            }
            else -> MockResponse().setResponseCode(405)
        }
    }

    /**
     * What a link made by encode holds: its payee, the holder of the enrolled account behind the
     * payment means it was made for, a private person's wallet, and its amount.
     */
    private fun encodedLink(url: String, baseUrl: String): Map<String, Any?>? {
        val payment = url.takeIf { it.startsWith("${baseUrl}wero/qrCodes/") }
            ?.substringAfterLast('/')?.toIntOrNull()?.let(encodedPayments::getOrNull) ?: return null
        val account = paymentMeans.find { it["id"] == payment["consumerId"] }
            ?.let { means -> enrolledAccounts.find { it["accountId"] == means["paymentSourceId"] } }
        return mapOf("action" to payment["action"], "displayName" to account?.get("bankingClientLabel"),
            "shareId" to payment["consumerId"], "pro" to false, "amount" to payment["amount"])
    }

    /** A PNG image of the QR code of [link], four pixels a module, with its quiet zone. */
    private fun qrCodePng(link: String): ByteArray {
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 0, 0)
        val image = BufferedImage(matrix.width * 4, matrix.height * 4, BufferedImage.TYPE_BYTE_BINARY)
        for (x in 0 until image.width) for (y in 0 until image.height) {
            image.setRGB(x, y, if (matrix[x / 4, y / 4]) 0x000000 else 0xFFFFFF)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(body))

    private fun notFound(path: String) = MockResponse().setResponseCode(404).setBody("No resource at $path")

    private companion object {
        const val TOKEN = "wero-token"
        const val PAGE_SIZE = 10
    }
}
