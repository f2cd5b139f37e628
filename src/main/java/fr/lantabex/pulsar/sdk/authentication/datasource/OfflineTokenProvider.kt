/*
 * Serves the offline token as a deferred Single. A token the offline OAuth manager still holds for
 * the user's id is reused. Otherwise a client-token request is made with the offline scope, the
 * user id and the app's headers, and its answer is stored under that id.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.provider.InformationProvider
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient

/**
 * The token for the configured user's offline services (no login needed): asked for per user, then
 * kept until it expires. Fails when no user is configured.
 */
internal class OfflineTokenProvider(
    private val configuration: PulsarConfiguration,
    private val offlineOAuthManager: OfflineOAuthManager,
    private val httpClient: OkHttpClient,
    private val objectMapper: ObjectMapper,
    private val informationProvider: InformationProvider,
) : TokenProvider {

    override val token: Single<String>
        get() = Single.defer {
            // Read at each subscription through Single.defer, so a user set or changed after this
            // Single was built is still seen.
            val userId = configuration.user.userId
            when {
                // An empty id is emitted as an error rather than thrown, so it reaches subscribers
                // through onError. No request is made.
                userId.isEmpty() -> Single.error(IllegalStateException("No user to get an offline token for"))
                else -> offlineOAuthManager.getToken(userId)?.let { Single.just(it.value) }
                    ?: requestClientToken(
                        httpClient, objectMapper, configuration,
                        mapOf("scope" to "offline", "user_id" to userId), informationProvider.getHeaders()
                    )
                        .doOnSuccess { offlineOAuthManager.putToken(userId, it) }
                        .map { it.oauthToken.orEmpty() }
            }
        }
}
