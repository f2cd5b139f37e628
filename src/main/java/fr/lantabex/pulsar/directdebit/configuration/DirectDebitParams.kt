/*
 * Maps direct debit technical settings to configuration keys, exposed through TechnicalKey's
 * getParamKey.
 */
package fr.lantabex.pulsar.directdebit.configuration

import fr.lantabex.pulsar.sdk.configuration.TechnicalKey

enum class DirectDebitParams(private val paramKey: String?) : TechnicalKey {
    DIRECT_DEBIT_CORE_MANDATE_PAGE_SIZE("attributesKeys/mandatesPageSize")
    ;

    override fun getParamKey() = paramKey
}
