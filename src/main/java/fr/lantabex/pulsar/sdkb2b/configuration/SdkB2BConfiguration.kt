/*
 * Builds the file-private module configuration named sdk-b2b, labelled from the sdk_b2b_version
 * string resource, with an empty parameter map.
 */
package fr.lantabex.pulsar.sdkb2b.configuration

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdkb2b.R

/**
 * SDK configuration
 */

private val emptyParams = emptyMap<String, String>()

private val configuration =
    ModuleConfiguration(name = "sdk-b2b", moduleLabel = stringFactoryOf(R.string.sdk_b2b_version), params = emptyParams)
