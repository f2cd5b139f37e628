/*
 * Names each cheque-book feature flag and, through ConfigurationKey, the configuration path it is
 * read under.
 */
package fr.lantabex.pulsar.checkbook.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Cheque-book feature flags, by their configuration path.
 */
enum class CheckbookFeatures(private val paramKey: String) : ConfigurationKey {
    CHECKBOOK_ORDER("Checkbook/OrderEnabled"),
    CHECKBOOK_OPPOSITION("Checkbook/OppositionEnabled"),
    CHECKBOOK_FAQ("Checkbook/FaqEnabled");

    override fun getParamKey() = paramKey
}
