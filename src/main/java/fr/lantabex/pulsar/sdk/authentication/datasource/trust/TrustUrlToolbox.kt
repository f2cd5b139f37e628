/*
 * Builds the URLs, form bodies and request parameters of the Trust login flow. For the token
 * exchange, it pulls code and client_id from a decoded authorize URL. It rebuilds a redirect URL
 * from the query parameters of the authorize URL. It also fills the password callback of an
 * authenticate response with an OTP or a password, encrypting the password when the configuration
 * feature is on. Invalid or missing input surfaces as IllegalStateException, not as null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.trust

import fr.lantabex.pulsar.comm.extension.kotlin.urlDecode
import fr.lantabex.pulsar.comm.extension.kotlin.urlEncode
import fr.lantabex.pulsar.comm.parseHttpUrl
import fr.lantabex.pulsar.sdk.authentication.configuration.AuthenticationConfiguration
import fr.lantabex.pulsar.sdk.authentication.configuration.AuthenticationFeatures
import fr.lantabex.pulsar.sdk.authentication.configuration.getLogoutServiceUrl
import fr.lantabex.pulsar.sdk.authentication.datasource.Credentials
import fr.lantabex.pulsar.sdk.authentication.datasource.PasswordEncryptor
import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustAccessTokenJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthenticateJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustStringInput
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.utils.url.UrlNormalizer

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import timber.log.Timber

internal class TrustUrlToolbox(
    private val cipher: PasswordEncryptor,
    private val config: PulsarConfiguration,
    private val urlNormalizer: UrlNormalizer
) {
    /**
     * addPathSegments splits path on slashes, so "a/b" adds two segments. A hostname that does not
     * parse throws.
     */
    private fun buildPathUrl(idpHostname: String, path: String): HttpUrl =
        idpHostname.toHttpUrlOrNull()?.newBuilder()?.addPathSegments(path)?.build()
            ?: throw IllegalStateException("Invalid authorize url")

    fun createTokenRequest(
        authorizeUrl: String,
        codeVerifier: String,
        idpHostname: String,
        authConfig: AuthenticationConfiguration,
    ): Pair<HttpUrl, String> {

        // The authorize url carries the authorization code, so it is not logged
        Timber.d("TRUST : Url from last authorize received")

        // The redirect URI is encoded once here and goes into the form body as is.
        val redirectUriParameter = "containerapp://bapistepupsuccess".urlEncode()
        val authorizeParams = authorizeUrl.urlDecode()

        // Takes the text between "code=" and the next "&". For example, "x?code=abc&client_id=c1"
        // gives code "abc" and clientId "c1". If a key is absent, substringAfter returns the whole
        // decoded string.
        val code = authorizeParams.substringAfter("code=").substringBefore("&")
        val clientId = authorizeParams.substringAfter("client_id=").substringBefore("&")

        val url = buildPathUrl(idpHostname = idpHostname, path = authConfig.tokenPath)

        // First comes the token endpoint, then a form-encoded body. code and clientId go in
        // decoded, and codeVerifier goes in unchanged.
        return Pair(
            url,
            "client_id=$clientId&code=$code&grant_type=authorization_code&redirect_uri=$redirectUriParameter&code_verifier=$codeVerifier"
        )
    }

    fun buildAuthenticateJson(
        credentials: Credentials,
        authenticateJson: TrustAuthenticateJson,
        trustCallbackManager: TrustCallbackManager
    ): TrustAuthenticateJson {

        // Relies on applyAuthenticateJson having run on the manager; before that, this is a
        // default-constructed callback.
        val passwordCallback = trustCallbackManager.passwordCallback

        // The first output value of the callback picks the mode, and the credentials must be of
        // the matching subtype. Otherwise the cast throws ClassCastException; for example, "SMS"
        // with Credentials.Password fails.
        val value = when (passwordCallback.firstOutputValue) {
            "SMS" -> (credentials as Credentials.SMS).otpSms
            "EMAIL" -> (credentials as Credentials.Email).otpEmail
            "PASSWORD" -> {
                val password = (credentials as Credentials.Password).password
                // The manager's authentication id, taken from the metadata callback, is passed to
                // the encryptor along with the password.
                if (config.isFeatureEnabled(AuthenticationFeatures.PASSWORD_ENCRYPTION_IAG)) {
                    cipher.encrypt(password, trustCallbackManager.authenticationId)
                } else {
                    password
                }
            }
            else ->
                throw IllegalStateException("Unknown authenticate mode")
        }

        // The reply carries the password callback with a single string input under its first
        // input's name, plus the stored confirmation and metadata callbacks unchanged, and keeps
        // the response's authId.
        return TrustAuthenticateJson(
            listOf(
                passwordCallback.copy(
                    input = listOf(
                        TrustStringInput(
                            name = passwordCallback.input?.firstOrNull()?.name.orEmpty(),
                            value = value
                        )
                    )
                ),
                trustCallbackManager.confirmationCallback,
                trustCallbackManager.metadataCallback
            ),
            authenticateJson.authId
        )
    }

    fun buildRedirectUrl(
        authorize: String,
        idpHostname: String
    ): HttpUrl {
        val authorizeUrl = authorize.toHttpUrlOrNull()
            ?: throw IllegalStateException(
                "Invalid authenticate Url received : $authorize"
            )

        // queryParameter returns decoded values, so goto is encoded again before it is added below
        // as an encoded parameter.
        val goto = authorizeUrl.queryParameter("goto")
            ?: throw IllegalStateException(
                "No goto in authorize Url ??"
            )

        val redirectPath = authorizeUrl.queryParameter("redirectTo") ?: throw IllegalStateException(
            "Authorize : no parameter redirectTo ??"
        )
        // redirectTo is appended after a slash to idpHostname. Its own query must carry
        // authIndexType and authIndexValue, or the checks below throw.
        val redirectUrl = "$idpHostname/$redirectPath".toHttpUrlOrNull()
            ?: throw IllegalStateException(
                "Authorize : invalid redirectTo Url ??"
            )

        val authIndexValue = redirectUrl.queryParameter("authIndexValue")
            ?: throw IllegalStateException("No authIndexValue specified")

        val authIndexType = redirectUrl.queryParameter("authIndexType")
            ?: throw IllegalStateException("No authIndexType specified")

        return redirectUrl.newBuilder().apply {
            addEncodedQueryParameter("authIndexType", authIndexType)
            addEncodedQueryParameter("authIndexValue", authIndexValue)
            addEncodedQueryParameter("goto", goto.urlEncode())
        }.build()
    }

    /**
     * Only parses and rebuilds the URL, so the result equals the input. A string that does not
     * parse throws.
     */
    fun buildAccessTokenUrl(
        logoutUrl: String
    ): HttpUrl =
        logoutUrl.toHttpUrlOrNull()?.newBuilder()?.build()
            ?: throw IllegalStateException("Invalid access token url")

    /**
     * A missing idToken becomes an empty id_token_hint instead of leaving the key out.
     */
    fun buildLogoutParams(
        trustAccessToken: TrustAccessTokenJson,
        codeChallenge: String,
        clientId: String
    ): Map<String, String> =
        mapOf(
            "id_token_hint" to (trustAccessToken.idToken ?: ""),
            "code_challenge" to codeChallenge,
            "client_id" to clientId,
            "response_type" to "code",
        )

    fun buildAuthorizeParams(
        codeChallenge: String,
        clientId: String,
        bankCode: String,
        nonce: String
    ): Map<String, String> =
        mapOf(
            "code_challenge" to codeChallenge,
            "nonce" to nonce,
            "cdetab" to bankCode,
            "client_id" to clientId,
            "response_type" to "code"
        )

    private companion object

    /**
     * Uses the same extraction as createTokenRequest. With no "client_id=" present, the whole
     * decoded URL comes back.
     */
    fun extractClientId(
        authorizeUrl: String
    ): String = authorizeUrl
        .urlDecode()
        .substringAfter("client_id=")
        .substringBefore("&")

    fun normalizeUrl(url: String) = urlNormalizer.getCode(url)

    /**
     * Joins the two strings as they are, so the slash between the base URL and the path must
     * already be in one of them.
     */
    fun buildAuthorizeUrl(authorizePath: String) =
        "${config.environment.gatewayConfig.baseUrl}${authorizePath}".toHttpUrlOrNull()
            ?: throw IllegalStateException("[Trust] No authorize Url (GW) ?")

    /**
     * addPathSegment treats channelKey as a single encoded segment, so a slash inside it becomes
     * %2F rather than a new segment.
     */
    fun buildChannelUrl(
        url: String,
        channelKey: String
    ) = url
        .parseHttpUrl()
        .newBuilder()
        .addPathSegment(channelKey)
        .toString()

    /**
     * Parses the configured logout service URL and throws when it is not a valid HTTP URL.
     */
    fun buildGatewayTokenUrl() =
        config.getLogoutServiceUrl().toHttpUrlOrNull()
            ?: throw IllegalStateException("No gateway token url ?")
}
