/*
 * Wraps an SDK CcmidException as a SecurPassOperationError, using its details as the description.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

import morpho.ccmid.api.error.exceptions.CcmidException

internal fun CcmidException.toOperationError(operationType: SecurPassOperationType) =
    SecurPassOperationError(operationType, details)
