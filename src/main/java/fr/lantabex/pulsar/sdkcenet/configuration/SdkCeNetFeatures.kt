/*
 * Transfer feature keys, each carrying a slash-separated parameter path returned by getParamKey.
 */
package fr.lantabex.pulsar.sdkcenet.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Nullable, though every constant here passes a non-null path.
 */
enum class SdkCeNetFeatures(private val paramKey: String?) : ConfigurationKey {
    TRANSFER_SEPA_ORDER("Transfer/SEPAOrder"),
    TRANSFER_SEPA("Transfer/SEPA"),
    TRANSFER_INTERNAL("Transfer/AccountToAccount");

    override fun getParamKey(): String? = paramKey
}
