package fr.lantabex.pulsar.sdk.ui.controller.provider

/**
 * Headers that tell the servers about the app and the device.
 */
fun interface InformationProvider {
    fun getHeaders(): Map<String, String>
}
