package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.WeroMainHubActivity

/** The transfer module: every feature off until the app's configuration turns it on; the transfer entry opens the Wero hub. */
val transferConfiguration = ModuleConfiguration(
    name = "transfer",
    moduleLabel = stringFactoryOf(R.string.transfer_module_label),
    features = TransfersFeatures.entries.associateWith { false },
    navigationRoutes = mapOf(NavigationKey.TRANSFER_MAIN to WeroMainHubActivity::class.java),
)

/** The transfer module's configuration. */
fun PulsarConfiguration.findTransferModule(): ModuleConfiguration = modules.first { it.name == transferConfiguration.name }
