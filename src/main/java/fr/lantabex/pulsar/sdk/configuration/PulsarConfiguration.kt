package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.authentication.configuration.AuthenticationConfiguration
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.sdk.domain.model.BankInfo
import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * The app's configuration: its modules with their flags and parameters, the user, the bank and
 * the network settings, the URLs of the pages it opens by route.
 */
class PulsarConfiguration(
    val modules: List<ModuleConfiguration> = emptyList(),
    /** The signed-in user and their bank: the app sets them once a login completes. */
    var user: UserParameters = UserParameters(),
    var bankInfo: BankInfo = BankInfo(),
    private val settings: Settings = Settings(Network { "" }),
    /** Read at each use (the network domain may be set after start). */
    private val routeUrls: () -> Map<RouteKey, String> = ::emptyMap,
    val platforms: Platforms = Platforms(Platform({ settings.url("gateway") }, { settings.url("idp") })),
    val authenticationUrls: AuthenticationUrls = AuthenticationUrls(),
    val environment: Environment = Environment(GatewayConfig { settings.url("gateway") }),
    val authentication: AuthenticationConfiguration = AuthenticationConfiguration(),
    val keyConfig: KeyConfig = KeyConfig(),
    /** The app's key at the gateway: a placeholder until the bank gives one. */
    val clientApiKey: String = "YOUR_CLIENT_API_KEY",
) {
    fun settings(): Settings = settings

    /** The URL (template) configured for [route]; fails when none is. */
    fun getRouteUrl(route: RouteKey): String = routeUrls().getValue(route)

    /**
     * Settings the network layer reads.
     */
    class Settings(private val network: Network) {
        fun network(): Network = network
    }

    /**
     * [baseUrl] gives the base URL of the bank's servers, read at each call (a run may set it after the start).
     */
    class Network(private val baseUrl: () -> String) {
        fun domain(): String = baseUrl()
    }

    /** The identity provider ([Platform.baseUrl]) and the authentication services ([Platform.serviceUrl]). */
    class Platforms(val authentication: Platform)

    /** The URLs are read at each use (the network domain may be set after start). */
    class Platform(private val service: () -> String, private val base: () -> String) {
        val serviceUrl: String get() = service()
        val baseUrl: String get() = base()
    }

    /** Paths of the authentication services, after [Platform.serviceUrl]. */
    class AuthenticationUrls(
        val authPath: String = "/authorize",
        val loginServicePath: String = "/login",
        val logoutServicePath: String = "/token",
    )

    class Environment(val gatewayConfig: GatewayConfig)

    class GatewayConfig(private val base: () -> String) {
        val baseUrl: String get() = base()
    }

    /** Asset files of the public keys that encrypt the login password. */
    class KeyConfig(
        val oaepKeyFile: String = "keys/password-oaep.pem",
        val pkcs1KeyFile: String = "keys/password-pkcs1.pem",
    )
}

/** A server under the network domain: [path] after the domain. */
private fun PulsarConfiguration.Settings.url(path: String) = network().domain().trimEnd('/') + "/" + path
