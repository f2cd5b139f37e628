/*
 * Keys of the insurances URLs, each naming its path in the app's configuration.
 */
package fr.lantabex.pulsar.insurancesred.configuration

import fr.lantabex.pulsar.sdk.configuration.TechnicalKey

/**
 * The key type is nullable, yet each entry here passes a path.
 */
enum class InsurancesParams(private val paramKey: String?) : TechnicalKey {
    INSURANCE_HEALTH_PORTAL_WEBVIEW_URL("urlKeys/insuranceHealthPortalWebViewUrlKey"),
    /** Holds one `%s`, the pension contract id. */
    INSURANCE_PENSION_WEBVIEW_URL("urlKeys/insurancePensionWebViewUrlKey"),
    ;

    override fun getParamKey() = paramKey
}
