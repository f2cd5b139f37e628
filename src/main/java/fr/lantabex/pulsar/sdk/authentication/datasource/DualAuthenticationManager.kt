/*
 * Routes every AuthenticationManager call to one of two implementations: the trust manager when
 * the forgerock authentication feature is enabled in the configuration, otherwise the Dsp2
 * manager. Because activeManager is a getter, the choice is made again on each call. Toggling the
 * feature between calls therefore switches backends mid-session, and a token saved before the
 * switch is not looked up through the same manager afterwards.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.configuration.AuthenticationFeatures
import fr.lantabex.pulsar.sdk.authentication.configuration.authenticationConfiguration
import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.trust.TrustAuthenticationManager
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

internal class DualAuthenticationManager(
    private val icgAuthenticationManager: Dsp2AuthManager,
    private val trustAuthenticationManager: TrustAuthenticationManager,
    private val conf: PulsarConfiguration,
) : AuthenticationManager {
    override fun getToken(): Maybe<TokenResponse> = activeManager.getToken()

    override fun getStoredToken(): Maybe<TokenResponse> = activeManager.getStoredToken()

    override fun loginWithCredentials(credentials: Credentials): Maybe<DacsStep> =
        activeManager.loginWithCredentials(credentials)

    override fun refreshToken(): Maybe<TokenResponse> = activeManager.refreshToken()

    override fun logout(): Completable = activeManager.logout()

    override fun saveToken(token: TokenResponse): Completable = activeManager.saveToken(token)

    override fun clearSession() = activeManager.clearSession()

    /**
     * The return type is inferred from the delegate, so it is Maybe<DacsStep>.
     */
    override fun authenticate(authentParams: AuthentRequestParameters) =
        activeManager.authenticate(authentParams)

    override fun revokeToken(token: String): Completable = activeManager.revokeToken(token)

    /**
     * Reads the flag from conf on every access. Nothing is cached, so there is no state to reset
     * when the configuration changes.
     */
    val activeManager: AuthenticationManager
        get() = if (conf.authenticationConfiguration
                .isFeatureEnabled(AuthenticationFeatures.AUTHENTICATION_FORGEROCK)
        ) {
            trustAuthenticationManager
        } else {
            icgAuthenticationManager
        }
}
