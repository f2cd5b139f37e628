/*
 * Lists the contact module's configuration keys, each a slash-separated path under urlKeys or
 * attributesKeys, returned through TechnicalKey's getParamKey.
 */
package fr.lantabex.pulsar.contact.configuration

import fr.lantabex.pulsar.sdk.configuration.TechnicalKey

enum class ContactParams(private val paramKey: String?) : TechnicalKey {
    AGENCY_CASH_MACHINE("urlKeys/agencyAndCashMachineUrlKey"),
    APPOINTMENT("urlKeys/makeAppointmentUrlKey"),
    USEFUL_NUMBERS_URL_KEY("urlKeys/usefulNumbersUrlKey"),
    REPORT_BUG_MAIL_KEY("attributesKeys/reportBugMailKey");

    override fun getParamKey(): String? = paramKey
}
