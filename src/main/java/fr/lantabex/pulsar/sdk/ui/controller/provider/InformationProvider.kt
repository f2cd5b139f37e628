package fr.lantabex.pulsar.sdk.ui.controller.provider

/**
 * The headers a partner's page opened in the app needs (who the user is, which app calls).
 */
interface InformationProvider {
    fun getHeaders(): Map<String, String>
}
