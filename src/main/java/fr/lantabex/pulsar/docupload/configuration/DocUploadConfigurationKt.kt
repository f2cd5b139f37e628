/*
 * Builds the single docupload module configuration from its title string and feature flags, where
 * DOC_UPLOAD_ENABLED defaults to false, and exposes it through a read-only getter.
 */
package fr.lantabex.pulsar.docupload.configuration

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.docupload.R
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration

private val emptyFeatures = mapOf<DocUploadFeatures, Boolean>()

private val defaultFeatureFlags = mapOf(
    DocUploadFeatures.DOC_UPLOAD_ENABLED to false
)

private val configuration = ModuleConfiguration(
    "docupload",
    stringFactoryOf(R.string.docupload_module_title),
    defaultFeatureFlags
)

val docUploadConfiguration: ModuleConfiguration
    get() = configuration
