/*
 * Holds the authentication module's path settings, its default feature switches, and
 * PulsarConfiguration extensions that build endpoint URLs and read feature flags. The URL helpers
 * join the authentication platform's serviceUrl or baseUrl with configured or fixed paths by plain
 * concatenation and add no separator. The feature helpers look up switches through
 * isFeatureEnabled.
 */
package fr.lantabex.pulsar.sdk.authentication.configuration

import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/**
 * The identity provider's settings: [tokenPath] on its host, the gateway's [authorizePath] and the
 * [channelKey] the authorize/generate call is sent to.
 */
class AuthenticationConfiguration(
    val tokenPath: String = "oauth2/access_token",
    val authorizePath: String = "/oauth2/authorize",
    val channelKey: String = "mobile",
)

/**
 * Registers the module under the name "AUTHENTICATION", which authenticationConfiguration searches
 * for, with every listed feature starting disabled.
 */
internal val defaultConfiguration: ModuleConfiguration = ModuleConfiguration(
    name = "AUTHENTICATION",
    moduleLabel = stringFactoryOf(R.string.l1),
    features = mapOf(
        AuthenticationFeatures.FORCE_SIMPLE_AUTH_FACTOR to false,
        AuthenticationFeatures.USE_GSU to false,
        AuthenticationFeatures.EXTENDED_CLAIMS to false,
        AuthenticationFeatures.GATEWAY_V2 to false,
        AuthenticationFeatures.AUTHENTICATION_FORGEROCK to false,
        AuthenticationFeatures.PASSWORD_ENCRYPTION_IAG to false,
        AuthenticationFeatures.AUTHORIZATION_CODE_FLOW to false
    )
)

/**
 * first throws NoSuchElementException when no module carries this name.
 */
internal val PulsarConfiguration.authenticationConfiguration: ModuleConfiguration
    get() = modules.first { it.name == "AUTHENTICATION" }

internal fun PulsarConfiguration.getAuthUrl() = platforms.authentication.serviceUrl + authenticationUrls.authPath

fun PulsarConfiguration.getLoginServiceUrl() = platforms.authentication.serviceUrl + authenticationUrls.loginServicePath

fun PulsarConfiguration.getLogoutServiceUrl() = platforms.authentication.serviceUrl + authenticationUrls.logoutServicePath

/**
 * Built from baseUrl rather than serviceUrl, with the path's leading slash supplied here instead
 * of coming from authenticationUrls.
 */
fun PulsarConfiguration.getAuthorizeUrl() = platforms.authentication.baseUrl + "/authorize/generate"

internal fun PulsarConfiguration.getLogoutUrl() = platforms.authentication.baseUrl + "/am/json/realms/root/sessions/?_action=logout"

internal fun PulsarConfiguration.isSimpleAuthFactorForced() = isFeatureEnabled(AuthenticationFeatures.FORCE_SIMPLE_AUTH_FACTOR)

internal fun PulsarConfiguration.isGsuEnabled() = isFeatureEnabled(AuthenticationFeatures.USE_GSU)
