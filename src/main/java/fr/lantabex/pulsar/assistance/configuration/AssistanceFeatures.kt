/*
 * Enumerates the assistance feature switches, each tied to a slash-separated parameter key that
 * ConfigurationKey exposes through getParamKey.
 */
package fr.lantabex.pulsar.assistance.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * paramKey is declared nullable because getParamKey returns String?, but every entry here supplies
 * a non-null key under the Assistance/ prefix.
 */
enum class AssistanceFeatures(private val paramKey: String?) : ConfigurationKey {


    ASSISTANCE_FEATURE("Assistance/MyAssistanceEnabled"),
    ASSISTANCE_BUDGET_ANCHOR("Assistance/MyAssistanceBudgetEnabled"),
    ASSISTANCE_PAYMENT_ANCHOR("Assistance/MyAssistancePaymentEnabled"),
    ASSISTANCE_INSURANCE_ANCHOR("Assistance/MyAssistanceInsuranceEnabled"),
    ASSISTANCE_DOCUMENTS_ANCHOR("Assistance/MyAssistanceDocumentsEnabled"),
    ASSISTANCE_DIRECT_DEBIT_ANCHOR("Assistance/MyAssistanceDebitsEnabled"),
    ASSISTANCE_CHECKBOOK_ANCHOR("Assistance/MyAssistanceChecksAndSlipsEnabled"),
    ASSISTANCE_GREEN_COACH_ANCHOR("Assistance/MyAssistanceGreenCoachEnabled"),
    ASSISTANCE_SETTINGS_ANCHOR("Assistance/MyAssistanceSettingsEnabled"),
    ASSISTANCE_PROFILE_ANCHOR("Assistance/MyAssistanceProfileEnabled"),
    ASSISTANCE_SPONSORSHIP_ANCHOR("Assistance/MyAssistanceSponsorshipEnabled"),
    ASSISTANCE_TRANSFER_ANCHOR("Assistance/MyAssistanceTransferEnabled"),
    ASSISTANCE_CARD_ANCHOR("Assistance/MyAssistanceCardEnabled"),
    ASSISTANCE_SPEAK_TO_ASSISTANCE("Assistance/MyAssistanceSpeakToIAEnabled");

    /**
     * Returns the constructor key unchanged, so renaming a constant leaves its key intact, while
     * editing a string changes the key it reports.
     */
    override fun getParamKey(): String? = paramKey
}
