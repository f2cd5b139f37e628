package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

/**
 * Where an authentication stands: done ([Success], with the token when one was issued), the factor
 * to give next with its length bounds, or failed.
 */
sealed class DacsStep {

    data class Success(val token: TokenResponse? = null) : DacsStep()

    /** [fallbackAvailable]: another factor may be asked for instead. */
    data class Password(val minLength: Int, val maxLength: Int, val fallbackAvailable: Boolean) : DacsStep()

    /** [phoneNumber]: where the code was sent. */
    data class Sms(val phoneNumber: String, val minLength: Int, val maxLength: Int, val fallbackAvailable: Boolean) :
        DacsStep()

    data class Email(val mailAddress: String, val minLength: Int, val maxLength: Int, val fallbackAvailable: Boolean) :
        DacsStep()

    data object Failure : DacsStep()
}
