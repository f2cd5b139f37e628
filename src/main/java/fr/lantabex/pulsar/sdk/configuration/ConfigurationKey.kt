package fr.lantabex.pulsar.sdk.configuration

/**
 * Key of a feature flag, found in the configuration under its path ("Section/Entry").
 */
interface ConfigurationKey {
    fun getParamKey(): String?
}
