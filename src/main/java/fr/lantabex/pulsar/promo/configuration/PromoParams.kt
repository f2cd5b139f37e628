/*
 * Technical promotion parameters as TechnicalKey entries; LAST_CLEAR_CAPPING maps to the
 * AutoPromo/LastClearCapping path.
 */
package fr.lantabex.pulsar.promo.configuration

import fr.lantabex.pulsar.sdk.configuration.TechnicalKey

enum class PromoParams(private val paramKey: String?) : TechnicalKey {
    LAST_CLEAR_CAPPING("AutoPromo/LastClearCapping");

    override fun getParamKey(): String? = paramKey
}
