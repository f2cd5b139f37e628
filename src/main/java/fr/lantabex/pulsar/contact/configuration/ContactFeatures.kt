/*
 * Feature flags of the contact module, each a ConfigurationKey that reports its configuration
 * path. contactConfiguration maps every entry to false as its default, so a flag is on only when
 * the app's configuration sets it at that path.
 */
package fr.lantabex.pulsar.contact.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Feature flags of the contact module, each by its configuration path.
 */
enum class ContactFeatures(private val paramKey: String?) : ConfigurationKey {
    ACCESS_EXTRA_MENU("Contact/AccessExtraMenuEnabled"),
    AGENCIES_CASH_MACHINE("Contact/AgenciesCashMachineEnabled"),
    APPOINTMENT("Contact/AppointmentEnabled"),
    CALL("Contact/CallEnabled"),
    DISPLAY_PHONE_ADVISOR("Contact/DisplayPhoneAdvisorEnabled"),
    DISPLAY_PHONE_AGENCY("Contact/DisplayPhoneAgencyEnabled"),
    FREQUENTLY_ASKED_QUESTIONS("Contact/FrequentlyAskedQuestionsEnabled"),
    LOCATION("Contact/LocationEnabled"),
    MAIL("Contact/MailEnabled"),
    MSI_WEBVIEW("Contact/MsiWebviewEnabled"),
    REPORT_BUG("Contact/ReportBugEnabled"),
    SUGGESTION("Contact/SuggestionEnabled"),
    USEFUL_NUMBERS("Contact/UsefulNumbersEnabled");

    /**
     * The constructor allows a null key, but every entry here passes a path, so this returns
     * non-null for each one.
     */
    override fun getParamKey(): String? = paramKey
}
