package fr.lantabex.pulsar.sdk.configuration

/**
 * Key of a technical parameter (URL key, page size...), found in the configuration under its path.
 */
interface TechnicalKey {
    fun getParamKey(): String?
}
