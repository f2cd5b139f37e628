package fr.lantabex.pulsar.insurancesred.configuration

import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration

const val INSURANCES_MODULE_NAME = "insurances"

/**
 * The insurances module's part of [configuration], or null when the app has none.
 */
fun insurancesConfiguration(configuration: PulsarConfiguration): ModuleConfiguration? =
    configuration.modules.firstOrNull { it.name == INSURANCES_MODULE_NAME }
