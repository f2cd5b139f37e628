/*
 * Builds the sdk-cenet module configuration from a name, a localized label and a feature map that
 * switches off all three transfer features.
 */
package fr.lantabex.pulsar.sdkcenet.configuration

import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdkcenet.R
import fr.lantabex.pulsar.sdkcenet.configuration.SdkCeNetFeatures.TRANSFER_INTERNAL
import fr.lantabex.pulsar.sdkcenet.configuration.SdkCeNetFeatures.TRANSFER_SEPA
import fr.lantabex.pulsar.sdkcenet.configuration.SdkCeNetFeatures.TRANSFER_SEPA_ORDER

/**
 * All three SdkCeNetFeatures entries start disabled.
 */
private val defaultFeatures = mapOf(
    TRANSFER_SEPA_ORDER to false,
    TRANSFER_SEPA to false,
    TRANSFER_INTERNAL to false
)

/**
 * Private top-level value, so only code in this file can read it.
 */
private val moduleConfiguration =
    ModuleConfiguration(
        name = "sdk-cenet",
        moduleLabel = stringFactoryOf(R.string.sdk_cenet_configuration_module_label),
        features = defaultFeatures
    )
