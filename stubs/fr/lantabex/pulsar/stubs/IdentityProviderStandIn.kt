/*
 * Stand-in for the identity provider and the gateway's authorization server, which can't be had
 * here: the ICG authentication routes (authorize, login), the identity provider's ("Trust") routes
 * (authorize/generate, authorize, authenticate with callbacks, success, token), the gateway's
 * authorize and token routes (authorization code with PKCE S256, client credentials) and logout,
 * under the paths the configuration's defaults name (/gateway, /idp). Answers are computed from the request and the store below (users, codes,
 * tokens), which runs and tests fill; BackendStandIn hands it the requests.
 */
package fr.lantabex.pulsar.stubs

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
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

    fun answer(request: RecordedRequest, path: String): MockResponse? = trust(request, path) ?: when {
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

    /**
     * Client credentials are granted here without any client authentication, although OAuth 2.0
     * requires the client to authenticate for this grant.
     */
    private fun token(form: Map<String, String>): MockResponse = when (form["grant_type"]) {
        "authorization_code" -> {
            // The code is redeemed without checking that it was issued to the client making the
            // request, a check OAuth 2.0 requires of the token endpoint for this grant.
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

    /**
     * The id_token given is a plain string, not the signed JWT that OpenID Connect defines. The
     * expires_in value is only reported: nothing here drops a token from tokens when its lifetime
     * ends, whereas an access token from a real authorization server stops working after
     * expires_in.
     */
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

    /** A Trust login: its user and PKCE challenge, and its authentication once started. */
    private class TrustSession(val login: String, val challenge: String, val clientId: String, var authId: String? = null)

    private val trustSessions = ConcurrentHashMap<String, TrustSession>()
    private val trustCodes = ConcurrentHashMap<String, TrustSession>()
    private val idTokens = ConcurrentHashMap<String, String>()

    private fun trust(request: RecordedRequest, path: String): MockResponse? {
        val url = request.requestUrl ?: return null
        val idp = url.newBuilder().encodedPath("/idp").query(null).build().toString()
        return when {
            request.method == "POST" && path.startsWith("/idp/authorize/generate/") -> {
                val body = mapper.readTree(request.body.readUtf8())
                val login = body.path("login").asText()
                if (login.isEmpty()) return error(400, "INVALID_REQUEST", "No login")
                val sid = UUID.randomUUID().toString()
                val clientId = "client-" + path.substringAfterLast('/')
                trustSessions[sid] = TrustSession(login, body.path("code_challenge").asText(), clientId)
                json(
                    mapOf(
                        "authorize" to "$idp/oauth2/authorize?client_id=$clientId&sid=$sid", "bpce_authn_id" to sid,
                        "client_id" to clientId, "idp_hostname" to idp, "nonce" to UUID.randomUUID().toString(),
                        "state" to UUID.randomUUID().toString(),
                    )
                )
            }
            request.method == "GET" && path == "/idp/oauth2/authorize" -> MockResponse().setResponseCode(302).setHeader(
                "Location",
                url.newBuilder().encodedPath("/idp/login").query(null)
                    .addQueryParameter("goto", url.toString())
                    .addQueryParameter("redirectTo", "json/authenticate?authIndexType=service&authIndexValue=Mobile").build()
            )
            request.method == "GET" && path == "/idp/login" -> MockResponse().setResponseCode(200).setBody("login")
            request.method == "POST" && path == "/idp/json/authenticate" -> {
                val sid = url.queryParameter("goto")?.toHttpUrlOrNull()?.queryParameter("sid")
                val session = sid?.let(trustSessions::get) ?: return error(401, "UNAUTHORIZED", "No login session")
                trustAuthenticate(session, mapper.readTree(request.body.readUtf8()), idp)
            }
            request.method == "GET" && path == "/idp/success" -> {
                val session = trustSessions.values.firstOrNull { it.authId != null && it.authId == url.queryParameter("authId") }
                    ?: return error(401, "UNAUTHORIZED", "Not authenticated")
                val code = UUID.randomUUID().toString().also { trustCodes[it] = session }
                MockResponse().setResponseCode(302)
                    .setHeader("Location", "containerapp://bapistepupsuccess?code=$code&client_id=${session.clientId}")
            }
            request.method == "POST" && path == "/idp/oauth2/access_token" -> {
                val form = form(request.body.readUtf8())
                val session = trustCodes.remove(form["code"].orEmpty()) ?: return error(400, "invalid_grant", "Unknown code")
                if (s256(form["code_verifier"].orEmpty()) != session.challenge || form["client_id"] != session.clientId) {
                    return error(400, "invalid_grant", "The code verifier or client does not match")
                }
                val idToken = "idt-" + UUID.randomUUID().also { idTokens["idt-$it"] = session.login }
                json(mapOf("access_token" to UUID.randomUUID().toString(), "id_token" to idToken, "token_type" to "Bearer", "expires_in" to tokenLifetime))
            }
            request.method == "POST" && path == "/gateway/oauth2/authorize" -> {
                val form = form(request.body.readUtf8())
                val login = idTokens.remove(form["id_token_hint"].orEmpty()) ?: return error(401, "UNAUTHORIZED", "Unknown id token")
                val code = UUID.randomUUID().toString()
                codes[code] = Authentication(form["code_challenge"].orEmpty(), login) to login
                json(mapOf("method" to "GET", "action" to "containerapp://bapistepupsuccess?code=$code", "parameters" to emptyMap<String, String>()))
            }
            else -> null
        }
    }

    /** An empty answer starts the authentication; one with the password checks it against [users]. */
    private fun trustAuthenticate(session: TrustSession, body: com.fasterxml.jackson.databind.JsonNode, idp: String): MockResponse {
        val callbacks = body.path("callbacks")
        if (callbacks.isMissingNode || callbacks.isEmpty) {
            session.authId = UUID.randomUUID().toString()
            return json(trustCallbacks(session.authId!!))
        }
        if (body.path("authId").asText() != session.authId) return error(401, "UNAUTHORIZED", "Unknown authentication")
        // The password is the callback's input that is text (the confirmation's is a number).
        val password = callbacks.map { it.path("input").path(0).path("value") }.firstOrNull { it.isTextual }?.asText()
        return if (password != null && users[session.login] == password) {
            json(mapOf("tokenId" to UUID.randomUUID().toString(), "successUrl" to "$idp/success?authId=${session.authId}", "realm" to "/"))
        } else {
            json(trustCallbacks(session.authId!!))
        }
    }

    private fun trustCallbacks(authId: String) = mapOf(
        "authId" to authId,
        "callbacks" to listOf(
            mapOf("type" to "PasswordCallback", "output" to listOf(mapOf("name" to "prompt", "value" to "PASSWORD")),
                "input" to listOf(mapOf("name" to "IDToken1", "value" to ""))),
            mapOf("type" to "ConfirmationCallback", "output" to listOf(mapOf("name" to "options", "value" to listOf("validate", "cancel"))),
                "input" to listOf(mapOf("name" to "IDToken2", "value" to 0))),
            mapOf("type" to "MetadataCallback", "output" to listOf(mapOf("name" to "data", "value" to mapOf(
                "phase" to mapOf("authn_id" to authId, "fallback" to false, "retry_counter" to maxAttempts),
                "factors" to listOf(mapOf("type" to "PASSWORD", "min_size" to 6, "max_size" to 20)))))),
        )
    )

    private fun passwordStep(authId: String) =
        mapOf("authId" to authId, "type" to "PASSWORD", "min_size" to 6, "max_size" to 20)

    private fun s256(verifier: String) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))

    /**
     * A pair with no '=' is dropped here. Form-urlencoded parsing as the URL standard defines it
     * would keep such a pair as a name with an empty value.
     */
    private fun form(body: String) = body.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun json(body: Any, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(body))

    private fun error(code: Int, errorCode: String, message: String) =
        json(mapOf("error" to errorCode, "message" to message), code)
}
