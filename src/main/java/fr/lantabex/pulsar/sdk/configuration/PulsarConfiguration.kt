package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.sdk.domain.model.BankInfo
import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * The app's configuration: its modules with their flags and parameters, the user, the bank and
 * the network settings, the URLs of the pages it opens by route.
 */
class PulsarConfiguration(
    val modules: List<ModuleConfiguration> = emptyList(),
    val user: UserParameters = UserParameters(),
    val bankInfo: BankInfo = BankInfo(),
    private val settings: Settings = Settings(Network(domain = "")),
    private val routeUrls: Map<RouteKey, String> = emptyMap(),
) {
    fun settings(): Settings = settings

    /** The URL (template) configured for [route]; fails when none is. */
    fun getRouteUrl(route: RouteKey): String = routeUrls.getValue(route)

    /**
     * Settings the network layer reads.
     */
    class Settings(private val network: Network) {
        fun network(): Network = network
    }

    /**
     * [domain] is the base URL of the bank's servers.
     */
    class Network(private val domain: String) {
        fun domain(): String = domain
    }
}
