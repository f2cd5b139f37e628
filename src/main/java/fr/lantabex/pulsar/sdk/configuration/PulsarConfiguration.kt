package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.domain.model.BankInfo
import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * The app's configuration: its modules with their flags and parameters, the user, the bank and
 * the network settings.
 */
class PulsarConfiguration(
    val modules: List<ModuleConfiguration> = emptyList(),
    val user: UserParameters = UserParameters(),
    val bankInfo: BankInfo = BankInfo(),
    private val settings: Settings = Settings(Network(domain = "")),
) {
    fun settings(): Settings = settings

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
