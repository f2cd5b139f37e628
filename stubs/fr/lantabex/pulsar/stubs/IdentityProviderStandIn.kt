/*
 * Stand-in for the identity provider and the gateway's authorization server, which can't be had
 * here: the ICG authentication routes (authorize, login), the token route (authorization code with
 * PKCE S256, client credentials) and logout, under the paths the configuration's defaults name
 * (/gateway, /idp). Answers are computed from the request and the store below (users, codes,
 * tokens), which runs and tests fill; BackendStandIn hands it the requests.
 */
package fr.lantabex.pulsar.stubs

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class IdentityProviderStandIn {

    private val mapper = ObjectMapper()

    /** Passwords by login. */
    val users = ConcurrentHashMap<String, String>()

    /** Lifetime in seconds of the tokens issued. */
    @Volatile
    var tokenLifetime = 3600L

    /** Tokens issued and not revoked, with what they were issued for (user login, "anonymous", "offline:<user>"). */
    val tokens = ConcurrentHashMap<String, String>()

    /** Refused passwords allowed before an access is locked. */
    var maxAttempts = 3

    private class Authentication(val challenge: String, var login: String? = null, var failures: Int = 0)

    private val authentications = ConcurrentHashMap<String, Authentication>()
    private val codes = ConcurrentHashMap<String, Pair<Authentication, String>>()

    fun answer(request: RecordedRequest, path: String): MockResponse? = when {
        request.method != "POST" -> null
        path == "/gateway/authorize" -> authorize(mapper.readTree(request.body.readUtf8()))
        path == "/gateway/login" -> login(mapper.readTree(request.body.readUtf8()))
        path == "/gateway/token" -> token(form(request.body.readUtf8()))
        path == "/idp/am/json/realms/root/sessions/" && request.requestUrl?.queryParameter("_action") == "logout" ->
            logout(mapper.readTree(request.body.readUtf8().ifEmpty { "{}" }).path("token").asText())
        else -> null
    }

    private fun authorize(body: com.fasterxml.jackson.databind.JsonNode): MockResponse {
        val challenge = body.path("code_challenge").asText()
        if (challenge.isEmpty()) return error(400, "INVALID_REQUEST", "code_challenge is missing")
        val authId = UUID.randomUUID().toString()
        authentications[authId] = Authentication(challenge)
        return json(passwordStep(authId))
    }

    private fun login(body: com.fasterxml.jackson.databind.JsonNode): MockResponse {
        val authId = body.path("authId").asText()
        val authentication = authentications[authId] ?: return error(404, "UNKNOWN_AUTHENTICATION", "No authentication $authId")
        val login = body.path("login").asText(null) ?: authentication.login
        authentication.login = login
        if (authentication.failures >= maxAttempts) return error(403, "LOCKED", "Access locked")
        if (body.path("type").asText() != "PASSWORD" || login == null || users[login] != body.path("value").asText()) {
            authentication.failures++
            val locked = authentication.failures >= maxAttempts
            return if (locked) error(403, "LOCKED", "Access locked")
            else json(passwordStep(authId) + ("error" to "WRONG_PASSWORD"), 401)
        }
        authentications.remove(authId)
        val code = UUID.randomUUID().toString()
        codes[code] = authentication to login
        return json(mapOf("authId" to authId, "code" to code))
    }

    private fun token(form: Map<String, String>): MockResponse = when (form["grant_type"]) {
        "authorization_code" -> {
            val (authentication, login) = codes.remove(form["code"].orEmpty())
                ?: return error(400, "invalid_grant", "Unknown or used code")
            if (s256(form["code_verifier"].orEmpty()) != authentication.challenge) {
                error(400, "invalid_grant", "The code verifier does not match the challenge")
            } else {
                issue(login)
            }
        }
        "client_credentials" -> when (form["scope"]) {
            "anonymous" -> issue("anonymous")
            "offline" -> form["user_id"]?.takeIf { users.containsKey(it) }?.let { issue("offline:$it") }
                ?: error(400, "invalid_request", "No such user")
            else -> error(400, "invalid_scope", "Scope ${form["scope"]} is not served")
        }
        else -> error(400, "unsupported_grant_type", "Grant ${form["grant_type"]} is not served")
    }

    private fun logout(token: String): MockResponse =
        if (tokens.remove(token) != null) json(mapOf("result" to "Successfully logged out"))
        else error(401, "INVALID_TOKEN", "No session for this token")

    private fun issue(subject: String): MockResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = subject
        return json(
            mapOf(
                "access_token" to token, "token_type" to "Bearer", "expires_in" to tokenLifetime,
                "id_token" to "id-$subject", "scope" to subject.substringBefore(':'),
            )
        )
    }

    private fun passwordStep(authId: String) =
        mapOf("authId" to authId, "type" to "PASSWORD", "min_size" to 6, "max_size" to 20)

    private fun s256(verifier: String) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))

    private fun form(body: String) = body.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun json(body: Any, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(body))

    private fun error(code: Int, errorCode: String, message: String) =
        json(mapOf("error" to errorCode, "message" to message), code)
}
