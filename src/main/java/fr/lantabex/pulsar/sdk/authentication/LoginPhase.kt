/*
 * Login phases, each carrying a phase string; DEFAULT carries an empty one.
 */
package fr.lantabex.pulsar.sdk.authentication

enum class LoginPhase constructor(val phase: String) {

    DEFAULT(""),
    FORGOT_PASSWORD_WITH_SECURPASS("resetpassword")
}
