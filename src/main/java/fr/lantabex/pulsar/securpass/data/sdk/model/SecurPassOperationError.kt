/*
 * Failure pairing the operation type that failed with a text description of the error.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

data class SecurPassOperationError(
    val operationType: SecurPassOperationType,
    val description: String,
) : SecurPassException()
