package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.transfer.R

/** The transfer module: every feature on. */
val transferConfiguration = ModuleConfiguration(
    name = "transfer",
    moduleLabel = stringFactoryOf(R.string.transfer_module_label),
    features = TransfersFeatures.entries.associateWith { true },
)

/** The transfer module's configuration. */
fun PulsarConfiguration.findTransferModule(): ModuleConfiguration = modules.first { it.name == transferConfiguration.name }
