package fr.lantabex.pulsar.login.ui.forgotcredentials

/**
 * What the forgot-credentials screens ask of their flow.
 */
interface ForgotCredentialsEventHandler {
    fun closeForgotCredentials()
}
