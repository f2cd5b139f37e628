/*
 * Transaction kinds the app distinguishes: signature, authentication, factor update, keyring
 * deletion, roaming, registration and UNKNOWN.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

enum class SecurPassTransactionType {
    SIGNATURE,
    AUTHENTICATION,
    UPDATE_AF,
    DELETE_KEYRING,
    ROAMING,
    REGISTRATION,
    UNKNOWN,
}
