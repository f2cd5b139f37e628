package fr.lantabex.pulsar.sdk.configuration.general

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Features of the application as a whole.
 */
enum class GeneralFeatures(private val paramKey: String?) : ConfigurationKey {
    IS_PRO_APP("General/IsProApp"),
    PRO_CARDS_HOLDER("General/ProCardsHolder");

    override fun getParamKey(): String? = paramKey
}
