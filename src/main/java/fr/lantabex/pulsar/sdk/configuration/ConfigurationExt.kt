package fr.lantabex.pulsar.sdk.configuration

/**
 * True when a module of the configuration has the feature enabled.
 */
fun PulsarConfiguration.isFeatureEnabled(key: ConfigurationKey): Boolean = modules.any { it.isFeatureEnabled(key) }

fun ModuleConfiguration.isFeatureEnabled(key: ConfigurationKey): Boolean = features[key] == true

/**
 * True when the feature and its sub-feature are both enabled.
 */
fun PulsarConfiguration.isSubFeatureEnabled(feature: ConfigurationKey, subFeature: ConfigurationKey): Boolean =
    isFeatureEnabled(feature) && isFeatureEnabled(subFeature)

/**
 * The parameter's value in the first module that has it, or null.
 */
fun PulsarConfiguration.getParam(key: TechnicalKey): String? = modules.firstNotNullOfOrNull { it.getParam(key) }

fun ModuleConfiguration.getParam(key: TechnicalKey): String? = key.getParamKey()?.let { params[it] }
