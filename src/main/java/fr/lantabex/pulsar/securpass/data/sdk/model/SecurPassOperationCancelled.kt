/*
 * Failure recording which operation type was cancelled; instances with equal types compare equal.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

data class SecurPassOperationCancelled(val operationType: SecurPassOperationType) :
    SecurPassException()
