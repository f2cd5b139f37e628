/*
 * Lifecycle states a keyring reports through SecurPassKeyring.status.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

enum class SecurPassKeyringStatus {
    CREATED,
    ACTIVE,
    SUSPENDED,
    DELETED,
}
