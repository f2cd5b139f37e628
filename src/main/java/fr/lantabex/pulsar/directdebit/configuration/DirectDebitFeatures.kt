/*
 * Gives each direct debit feature flag its configuration path, returned by getParamKey to satisfy
 * ConfigurationKey; the use case checks the contest mention flag this way.
 */
package fr.lantabex.pulsar.directdebit.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Direct debit feature flags, by their configuration path.
 */
enum class DirectDebitFeatures(private val paramKey: String) : ConfigurationKey {
    DIRECT_DEBIT_CONTEST_MENTION("directDebit/contestMention"),
    DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION("directDebit/companyMandatesValidation"),
    DIRECT_DEBIT_COMPANY_MANDATES_CREATE("directDebit/companyMandatesCreate");

    override fun getParamKey() = paramKey
}
