/*
 * Sealed set of the login inputs a caller can submit, one data class per method, from identifier
 * and OTP codes to cloud card polling and passwords.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

sealed class Credentials {
    data class Login internal constructor(val login: String) : Credentials() {

        /**
         * Declared in the class body, so this tag is not part of equals, hashCode, copy or
         * toString.
         */
        private val type : String = "IDENTIFIER"
    }

    data class EMV(val emvPassword: String) : Credentials() {
        private val type : String = "EMV"
    }

    data class Email(val otpEmail: String) : Credentials() {
        private val type : String = "EMAIL"
    }

    data class SMS(val otpSms: String) : Credentials() {
        private val type : String = "SMS"
    }

    data class CloudCard internal constructor(val usePolling: Boolean) : Credentials() {
        private val type : String = "CLOUDCARD"
    }

    data class Password(val password: String) : Credentials() {
        private val type : String = "PASSWORD"
    }

    data class LoginPassword(val identifier: String, val password: String)
        : Credentials() {

        private val type : String = "PASSWORD_LOOKUP"
    }

}
