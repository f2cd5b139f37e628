package fr.lantabex.pulsar.digitalbox.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Digital safe feature flags, by their configuration path.
 */
enum class DigitalBoxFeatures(private val paramKey: String) : ConfigurationKey {
    DIGITAL_BOX("DigitalBox/DigitalBoxEnabled");

    override fun getParamKey() = paramKey
}
