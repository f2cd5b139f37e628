/*
 * Declares the e-documents feature flags as configuration keys, each tied to a path in the
 * configuration. Callers pass these entries to isFeatureEnabled on the configuration to decide
 * which document features are shown. The key is declared nullable, but every entry here supplies a
 * path.
 */
package fr.lantabex.pulsar.edocumentsred.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

enum class EdocumentsFeatures(private val paramKey: String?) : ConfigurationKey {
    CONTRACTS_FEATURE("RedEdocument/ContractEnabled"),
    DOCUMENT_FEATURE("RedEdocument/EdocumentEnabled"),
    DOCUMENT_FEATURE_NOTIFICATION_FREQUENCY("RedEdocument/NotificationFrequencyEnabled"),
    DOCUMENT_FEATURE_INSURANCES("RedEdocument/InsuranceEnabled"),
    DOCUMENTS_SYNTHESIS_SUBSCRIPTION_FEATURE("RedEdocument/EdocumentSynthesisWithSubscription"),
    RIB_IBAN_FEATURE("RedEdocument/RibIbanEnabled"),
    DOCUMENT_MORAL_PERSON("General/EDocumentPro");

    /**
     * Exposes the path so isFeatureEnabled can look the flag up.
     */
    override fun getParamKey() = paramKey
}
