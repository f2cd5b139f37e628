package fr.lantabex.pulsar.insurancesred.configuration

import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

const val INSURANCES_MODULE_NAME = "insurances"

/** The insurances module: no parameter until the app's configuration gives its pages' addresses. */
val insurancesModuleConfiguration = ModuleConfiguration(INSURANCES_MODULE_NAME, stringFactoryOf(R.string.insurances_module_label))

/**
 * The insurances module's part of [configuration], or null when the app has none.
 */
fun insurancesConfiguration(configuration: PulsarConfiguration): ModuleConfiguration? =
    configuration.modules.firstOrNull { it.name == INSURANCES_MODULE_NAME }
