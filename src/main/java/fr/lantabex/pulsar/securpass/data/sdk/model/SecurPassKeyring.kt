/*
 * A keyring as the app sees it: identifier, PAN, lifecycle status, server URL and lock flag.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

data class SecurPassKeyring(
    val id: String,
    val pan: String,
    val status: SecurPassKeyringStatus,
    val serverUrl: String,
    val isLocked: Boolean,
)
