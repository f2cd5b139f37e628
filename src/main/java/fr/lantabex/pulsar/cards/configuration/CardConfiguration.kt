package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/** The cards module: every feature off until the configuration turns it on. */
val cardConfiguration = ModuleConfiguration(
    "cards",
    stringFactoryOf(R.string.card_module_label),
    CardFeatures.entries.associateWith { false }
)

/** The cards module's configuration. */
fun PulsarConfiguration.findCardModule(): ModuleConfiguration = modules.first { it.name == cardConfiguration.name }
