package fr.lantabex.pulsar.sdk.authentication.datasource

/**
 * Encrypts a secret before it is sent to the identity provider.
 */
interface PasswordEncryptor {

    /** [value] encrypted for the authentication [authenticationId], as Base64 text. */
    fun encrypt(value: String, authenticationId: String): String
}
