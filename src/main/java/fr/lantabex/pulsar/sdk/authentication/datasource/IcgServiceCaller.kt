/*
 * Sends the ICG authentication calls as JSON POSTs through okhttp, each with the current
 * X-Session-Id and answered by a Step. start opens an authentication, validate gives one factor
 * for an authId, and logout sends the token and session id. All three go through post, which drops
 * null fields. Its createException maps an error body to an AuthenticationLockedException when the
 * error is LOCKED. Otherwise it maps the body to an IcgException holding that body parsed as a
 * Step.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.createSingle
import fr.lantabex.pulsar.comm.utils.MEDIATYPE
import fr.lantabex.pulsar.sdk.authentication.configuration.AuthenticationFeatures
import fr.lantabex.pulsar.sdk.authentication.configuration.getAuthUrl
import fr.lantabex.pulsar.sdk.authentication.configuration.getLoginServiceUrl
import fr.lantabex.pulsar.sdk.authentication.configuration.getLogoutUrl
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.GenericParsingCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationLockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.IcgException
import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.authentication.datasource.response.Step
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.datasource.UniqueIdProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Calls the ICG authentication services: start an authentication, give a factor, log out. A
 * refused factor comes back as an [IcgException] carrying the step to retry; a locked access as
 * [AuthenticationLockedException].
 */
internal class IcgServiceCaller(
    private val objectMapper: ObjectMapper,
    private val okHttpClient: OkHttpClient,
    private val configuration: PulsarConfiguration,
    private val passwordEncryptor: PasswordEncryptor,
    private val uniqueIdProvider: UniqueIdProvider,
) {

    /**
     * A null pushId is left out of the body by post, while a null scope is sent as an empty
     * string.
     */
    fun start(params: AuthentRequestParameters, codeChallenge: String, brand: String, appId: String, pushId: String?) =
        post(
            configuration.getAuthUrl(),
            mapOf(
                "contextId" to params.contextId, "scope" to params.scope.orEmpty(), "code_challenge" to codeChallenge,
                "brand" to brand, "app_id" to appId, "push_id" to pushId,
            )
        )

    /** Gives the factor [credentials] for the authentication [authId]; the password is encrypted when the feature asks. */
    fun validate(authId: String, credentials: Credentials): Single<Step> {
        // Password and LoginPassword both become PASSWORD and may be encrypted. Any other
        // Credentials subtype fails the Single with an IllegalArgumentException before a request
        // is made.
        val (type, value) = when (credentials) {
            is Credentials.Password -> "PASSWORD" to encrypted(credentials.password, authId)
            is Credentials.LoginPassword -> "PASSWORD" to encrypted(credentials.password, authId)
            is Credentials.SMS -> "SMS" to credentials.otpSms
            is Credentials.Email -> "EMAIL" to credentials.otpEmail
            is Credentials.EMV -> "EMV" to credentials.emvPassword
            else -> return Single.error(IllegalArgumentException("No factor in $credentials"))
        }
        // Only LoginPassword carries a login; for other factors it is null and left out of the
        // body.
        val login = (credentials as? Credentials.LoginPassword)?.identifier
        return post(configuration.getLoginServiceUrl(), mapOf("authId" to authId, "type" to type, "value" to value, "login" to login))
    }

    /** Ends the session of [token] at the identity provider. */
    fun logout(token: String): Completable = Completable.defer {
        // Deferred so the session id is read at subscription; the returned Step is ignored.
        post(configuration.getLogoutUrl(), mapOf("session" to uniqueIdProvider.getOrCreateId(), "token" to token)).ignoreElement()
    }

    /**
     * With PASSWORD_ENCRYPTION_IAG off, the password is sent as typed; with it on,
     * passwordEncryptor receives authId along with the password.
     */
    private fun encrypted(password: String, authId: String) =
        if (configuration.isFeatureEnabled(AuthenticationFeatures.PASSWORD_ENCRYPTION_IAG)) {
            passwordEncryptor.encrypt(password, authId)
        } else {
            password
        }

    /**
     * filterValues drops null entries before Jackson writes the map as a JSON object, e.g. a null
     * push_id means no push_id key.
     */
    private fun post(url: String, body: Map<String, String?>): Single<Step> = createSingle { emitter ->
        val request = Request.Builder().url(url)
            .header("X-Session-Id", uniqueIdProvider.getOrCreateId())
            .post(objectMapper.writeValueAsString(body.filterValues { it != null }).toRequestBody(MEDIATYPE.JSON.mediaType))
            .build()
        okHttpClient.newCall(request).enqueue(object : GenericParsingCallback<Step>(emitter, objectMapper, object : TypeReference<Step>() {}) {
            // A body without an error field reads as empty text, so it is parsed as a Step for
            // IcgException, which Dsp2AuthManager turns into the factor to retry.
            override fun createException(node: JsonNode): Exception =
                if (node.path("error").asText() == "LOCKED") AuthenticationLockedException()
                else IcgException(objectMapper.treeToValue(node, Step::class.java))
        })
    }
}
