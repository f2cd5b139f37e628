/*
 * Possible transaction states: created, finished, cancelled, or the UNKNOWN value.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

enum class SecurPassTransactionState {
    CREATED,
    FINISHED,
    CANCELLED,
    UNKNOWN,
}
