/*
 * Maps an operation state to the matching SecurPassOperationUiData that the transaction already
 * holds; toUiData only forwards to selectUiData.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.success

import fr.lantabex.pulsar.securpass.ui.model.SecurPassOperationState
import fr.lantabex.pulsar.securpass.ui.validation.outband.SecurPassOperationUiData
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgAuthenticationTransaction

internal fun toUiData(
    transaction: IcgAuthenticationTransaction,
    state: SecurPassOperationState
): SecurPassOperationUiData {
    return selectUiData(transaction, state)
}

private fun selectUiData(
    transaction: IcgAuthenticationTransaction,
    operationState: SecurPassOperationState
): SecurPassOperationUiData {
    // The when has no else branch, so a new SecurPassOperationState value stops compilation until
    // it is mapped here; for example, EXPIRED yields transaction.expired.
    return when (operationState) {
        SecurPassOperationState.CONFIRMED -> transaction.validationSuccess
        SecurPassOperationState.DENIED -> transaction.transactionDenied
        SecurPassOperationState.EXPIRED -> transaction.expired
    }
}
