package fr.lantabex.pulsar.sdk.datasource.trusteddevice

/**
 * Gives the SDK the identifier of the device (terminal) the app runs on.
 */
interface TerminalIdProvider {
    fun getTerminalId(): String
}
